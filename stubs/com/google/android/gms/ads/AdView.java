/*
 * Stand-in for Google Mobile Ads' banner AdView (the ads SDK is not served here): a plain view
 * that shows it is an ad placeholder, at the height of its AdSize; loadAd reports it loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	private AdListener adListener;

	public AdView(Context context) {
		super(context);
		setText("Ad placeholder");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	/** No real ad is fetched, so the unit id is not needed. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize size) {
		setHeight(Math.round(size.heightDp * getResources().getDisplayMetrics().density));
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	/**
	 * Reports loaded at once and never fails; the real view loads asynchronously.
	 */
	public void loadAd(AdRequest request) {
		if (adListener != null) {
			adListener.onAdLoaded();
		}
	}
}
