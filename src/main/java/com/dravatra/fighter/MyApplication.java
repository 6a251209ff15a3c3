/*
 * Starts Flurry analytics once, when the app process creates its Application, before any activity
 * runs.
 */
package com.dravatra.fighter;

import android.app.Application;

import com.flurry.android.FlurryAgent;

public class MyApplication extends Application {
	
	private static final String flurrykey = "YOUR_FLURRY_API_KEY";
	
	@Override
    public void onCreate() {
        super.onCreate();
        
        FlurryAgent.init(this, flurrykey);
    }
}
