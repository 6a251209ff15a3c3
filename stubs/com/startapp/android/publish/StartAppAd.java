/*
 * Stand-in for StartApp's StartAppAd (the StartApp SDK is not served here): its ads are blank,
 * shown and hidden at once, and its splash screen is only logged.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd extends Ad {

	private static final String TAG = "StartApp";

	/** Uses nothing of the context: the app builds this in a field initialiser, before it is attached. */
	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		Log.i(TAG, "showSplash " + config);
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onBackPressed() {
		Log.i(TAG, "onBackPressed: exit ad");
	}

	/**
	 * Calls back displayed then hidden at once on the calling thread, whereas StartApp first shows
	 * an ad.
	 */
	public boolean showAd(AdDisplayListener listener) {
		listener.adDisplayed(this);
		listener.adHidden(this);
		return true;
	}
}
