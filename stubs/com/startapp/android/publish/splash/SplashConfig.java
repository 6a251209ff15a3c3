/*
 * Stand-in for StartApp's SplashConfig (the StartApp SDK is not served here): the splash
 * settings, kept so that they can be logged.
 */
package com.startapp.android.publish.splash;

public final class SplashConfig {

	public enum Theme {
		DEEP_BLUE
	}

	public enum Orientation {
		PORTRAIT
	}

	private Theme theme;
	private int logo;
	private Orientation orientation;

	public SplashConfig setTheme(Theme theme) {
		this.theme = theme;
		return this;
	}

	public SplashConfig setLogo(int logo) {
		this.logo = logo;
		return this;
	}

	public SplashConfig setOrientation(Orientation orientation) {
		this.orientation = orientation;
		return this;
	}

	@Override
	public String toString() {
		return "theme=" + theme + " logo=" + logo + " orientation=" + orientation;
	}
}
