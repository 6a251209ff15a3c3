/*
 * Stand-in for the AdColony SDK (not served by any registry reached here): it only logs the
 * configuration and the life-cycle calls.
 */
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

public final class AdColony {

	private static final String TAG = "AdColony";

	/**
	 * Only logs here, whereas the real AdColony SDK sets itself up and loads ads for these zones.
	 */
	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		Log.i(TAG, "configure " + appId + " " + String.join(",", zoneIds) + " (" + clientOptions + ")");
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
		Log.i(TAG, "addAdAvailabilityListener");
	}

	public static void pause() {
		Log.i(TAG, "pause");
	}

	public static void resume(Activity activity) {
		Log.i(TAG, "resume " + activity.getClass().getSimpleName());
	}
}
