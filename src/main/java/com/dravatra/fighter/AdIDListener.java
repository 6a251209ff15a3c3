/*
 * Logs each AdMob banner lifecycle callback under the tag "Find it" when isDebug is set, turning a
 * failed load's error code into a short reason; AdIDManager attaches one to each AdView it
 * creates.
 */
package com.dravatra.fighter;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class AdIDListener extends AdListener{
	
	/**
	 * Never changed after construction, so every callback logs at error level.
	 */
	private boolean isDebug = true;
	private Context mContext;
	
	public AdIDListener(Context context){
		mContext = context;
	}
	
	@Override
	public void onAdLoaded()
	{
		if(isDebug){
			Log.e("Find it","onAdLoaded()");
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		// An error code that matches no case leaves this empty, so the log reads
		// onAdFailedToLoad().
		String errorReason = "";
		switch (errorCode)
		{
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				errorReason = "Internal error";
				break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				errorReason = "Invalid request";
				break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				errorReason = "Network Error";
				break;
			case AdRequest.ERROR_CODE_NO_FILL:
				errorReason = "No fill";
				break;
		}
		if(isDebug){
			Log.e("Find it", String.format("onAdFailedToLoad(%s)", errorReason));
		}
	}

	@Override
	public void onAdOpened()
	{
		if(isDebug){
			Log.e("Find it","onAdOpened");
		}		
	}

	@Override
	public void onAdClosed()
	{
		if(isDebug){
			Log.e("Find it", "onAdClosed");
		}		
	}

	@Override
	public void onAdLeftApplication()
	{
		if(isDebug){
			Log.e("Find it","onAdLeftApplication");
		}	
	}
}
