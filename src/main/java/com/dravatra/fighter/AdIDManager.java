/*
 * Keeps one shared banner AdView in static fields and moves it between LinearLayout containers.
 * initAdManager must run before addtoParent, which reads adviewLayout, and setAdview records the
 * default container that addtoParent falls back on.
 */
package com.dravatra.fighter;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdIDManager
{

	private static AdIDManager _instance;
	public static AdView adviewLayout;
	public static LinearLayout parentview;
	public static LinearLayout mainmenuad; 

	public static synchronized AdIDManager getInstance()
	{
		if (_instance == null)
			_instance = new AdIDManager();
		return _instance;
	}
	private AdIDManager(){
		
	}
	
	public static void initAdManager(Activity act, AdSize size, String adID){
		adviewLayout = new AdView(act);
		adviewLayout.setAdUnitId(adID);
		adviewLayout.setAdSize(size);
		adviewLayout.setAdListener(new AdIDListener(act));

		
		adviewLayout.loadAd(new AdRequest.Builder().build());
	}
	public static void addtoParent(LinearLayout parent){
		if(parentview == null)
			parentview = mainmenuad;
		// With no recorded container, the banner isn't added at all, so setAdview must run before
		// the first call.
		if(parentview == null || parent == null)
			return;
		parentview.removeAllViews();
		// A view can have only one parent, so the banner is detached from its current layout
		// before addView.
		parentview = (LinearLayout)adviewLayout.getParent();
		if(parentview != null)
			parentview.removeAllViews();
		
		parent.addView(adviewLayout);
		parentview =parent;
	}
	public static void setAdview(LinearLayout adview){
		parentview = adview;
		mainmenuad = adview;
	}
}
