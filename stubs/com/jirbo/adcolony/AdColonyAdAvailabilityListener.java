/*
 * Stand-in for AdColony's AdColonyAdAvailabilityListener (the SDK is not served here).
 */
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
	void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
