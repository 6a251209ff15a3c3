/*
 * Stand-in for AdColony's Google Mobile Ads mediation adapter (the SDK is not served here): the
 * class only names the network whose extras an AdRequest carries.
 */
package com.jirbo.adcolony;

public final class AdColonyAdapter {
}
