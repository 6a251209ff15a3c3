/*
 * Stand-in for AdColony's AdColonyAd (the SDK is not served here): how an ad attempt ended. The
 * stand-in's blank ads are never skipped, cancelled or left unfilled.
 */
package com.jirbo.adcolony;

public class AdColonyAd {

	boolean shown;

	public boolean shown() {
		return shown;
	}

	public boolean notShown() {
		return !shown;
	}

	public boolean skipped() {
		return false;
	}

	public boolean canceled() {
		return false;
	}

	public boolean noFill() {
		return false;
	}
}
