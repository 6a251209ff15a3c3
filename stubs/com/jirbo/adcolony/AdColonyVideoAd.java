/*
 * Stand-in for AdColony's AdColonyVideoAd (the SDK is not served here): a blank video that
 * starts and ends at once, reported as shown.
 */
package com.jirbo.adcolony;

public final class AdColonyVideoAd extends AdColonyAd {

	private AdColonyAdListener listener;

	public AdColonyVideoAd(String zoneId) {
	}

	public AdColonyVideoAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Both callbacks run at once on the calling thread, whereas the real SDK first plays a video.
	 */
	public void show() {
		listener.onAdColonyAdStarted(this);
		shown = true;
		listener.onAdColonyAdAttemptFinished(this);
	}
}
