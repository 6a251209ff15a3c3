/*
 * Stand-in for StartApp's StartAppSDK (the StartApp SDK is not served here): it only logs.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public final class StartAppSDK {

	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
		Log.i("StartApp", "init " + developerId + " " + appId + " returnAds=" + returnAds);
	}
}
