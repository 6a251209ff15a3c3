/*
 * Records per level whether a star was earned, as booleans in the default SharedPreferences keyed
 * PREF_LEVEL plus the level number, and counts earned stars.
 */
package com.dravatra.fighter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DatabaseManager {
	
	private final String PREF_LEVEL = "PREF_LEVEL";
	
	private SharedPreferences appSharedPrefs;
	private SharedPreferences.Editor prefsEditor;
	private Context mContext;
	
	public DatabaseManager(Context context){
		mContext = context;
		appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		prefsEditor = appSharedPrefs.edit();
	}
	public void setStarLevel(int level,boolean havestar){
		prefsEditor.putBoolean(PREF_LEVEL + level, havestar);
        prefsEditor.commit();
	}
	public boolean getStarLevel(int level){
		return appSharedPrefs.getBoolean(PREF_LEVEL + level, false);
	}
	public int getTotalStar(int maxLevel){
		int number = 0;
		// Levels 0 to maxLevel inclusive: getTotalStar(3) checks four keys, PREF_LEVEL0 to
		// PREF_LEVEL3; a negative maxLevel yields 0.
		for(int i=0;i<=maxLevel;i++){
			if(getStarLevel(i)){
				number += 1;
			}
		}
		return number;
	}
}
