/*
 * Stand-in for Google Mobile Ads' AdListener (the ads SDK is not served here): the callbacks
 * that the stand-in ads call, empty by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}

	public void onAdLeftApplication() {
	}
}
