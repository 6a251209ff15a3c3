/*
 * Stand-in for Google Mobile Ads' InterstitialAd (the ads SDK is not served here): a blank ad.
 * loadAd makes it ready; show() opens it and closes it at once, so the app's close path runs.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

	private AdListener adListener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	/** No real ad is fetched, so the unit id is not needed. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	/**
	 * Ready at once; the real ad loads asynchronously.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
		adListener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		adListener.onAdOpened();
		loaded = false;
		adListener.onAdClosed();
	}
}
