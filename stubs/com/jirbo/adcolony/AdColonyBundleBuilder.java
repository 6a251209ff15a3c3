/*
 * Stand-in for AdColony's mediation extras builder (the SDK is not served here): it puts the
 * zone id into the extras Bundle.
 */
package com.jirbo.adcolony;

import android.os.Bundle;

public final class AdColonyBundleBuilder {

	private static String zoneId;

	public static void setZoneId(String id) {
		zoneId = id;
	}

	public static Bundle build() {
		Bundle extras = new Bundle();
		extras.putString("zone_id", zoneId);
		return extras;
	}
}
