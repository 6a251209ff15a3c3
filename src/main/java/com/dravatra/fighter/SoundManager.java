/*
 * Plays short game sound effects from one static SoundPool, scaled to the music stream volume.
 * initSounds must run first to create the pool, map and AudioManager, then loadSounds loads each
 * raw resource under its constant. playSound and cleanup swallow NullPointerException, so calls
 * before initSounds do nothing. All state is static; the getInstance object holds none of it.
 */
package com.dravatra.fighter;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
	// SoundPool ซึ่งใช้ในการเก็บเสียง
		private static SoundPool mSoundPool;
		
		// HashMap ที่ใช้แม็บเสียงกับ ID ของมัน
		private static HashMap<Integer, Integer> mSoundPoolMap;
		
		// ใช้ควบคุมระดับเสียง
		private static AudioManager mAudioManager;
		
		// Application context จำเป็นต้องใช้กับ AudioManager
		private static Context mContext;
		/**
		 * Checked only in playSound; sounds already playing aren't stopped.
		 */
		private static boolean mutesound = false;
		
		private static SoundManager _instance;
		
		/**
		 * Keys into mSoundPoolMap, not SoundPool sample IDs; loadSounds maps each to the ID that
		 * load returns.
		 */
		public static final int SWITCHPUZZLE = 1; 
		public static final int PRESSBUTTON = 2; 
		public static final int STARTPUZZLE = 3; 
		public static final int LEVELFINISHED = 4;  
		public static final int STARTGAME = 7; 
		public static final int GAMEFINISHED = 5; 
		
		public static final int WINSTAR = 6;

		public static synchronized SoundManager getInstance() {
			if (_instance == null)
				_instance = new SoundManager();
			return _instance;
		}
		
		public static void initSounds(Context theContext) { 
			mContext = theContext;
			// At most five streams play at once.
			mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
			mSoundPoolMap = new HashMap<Integer, Integer>();
			mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
		}
		
		// ฟังก์ชั่นสำหรับโหลดเสียงเข้า SoundPool
		public static void loadSounds() {
			mSoundPoolMap.put(SWITCHPUZZLE, mSoundPool.load(mContext, R.raw.puzzleswitch, 1));
			mSoundPoolMap.put(PRESSBUTTON, mSoundPool.load(mContext, R.raw.menupress, 1));
			mSoundPoolMap.put(STARTPUZZLE, mSoundPool.load(mContext, R.raw.startpuzzle, 1));
			mSoundPoolMap.put(LEVELFINISHED, mSoundPool.load(mContext, R.raw.levelfinished, 1));
			mSoundPoolMap.put(GAMEFINISHED, mSoundPool.load(mContext, R.raw.gamefinished, 1));	
			mSoundPoolMap.put(STARTGAME, mSoundPool.load(mContext, R.raw.startgame, 1));
			mSoundPoolMap.put(WINSTAR, mSoundPool.load(mContext, R.raw.winstar, 1));
		}
		
		// ฟังก์ชั่นที่เอาไว้ใช้เล่นเสียง
		public static void playSound(int index) {
			try
			{
				if(!mutesound){
					float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					// Float division gives a 0 to 1 ratio: volume 9 of a maximum 15 plays at 0.6
					// on both channels.
					streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					// An index with no mapping unboxes null, throws and is silently caught;
					// priority 1, no loop, normal rate.
					mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
				}				
			} catch (NullPointerException e) {
			} 
		}
		
		// empty the SoundPool
		public static void cleanup() {
			try
			{
				mSoundPool.release();
				mSoundPoolMap.clear();
				mAudioManager.unloadSoundEffects();
				mSoundPool = null;
			
				// After this the pool is null, so initSounds and loadSounds must run again before
				// any sound plays.
				_instance = null;
				} 
				catch (NullPointerException e) {
			} 
		}
		public static void setMute(boolean mute){
			mutesound = mute;
		}
		public static boolean getMute(){
			return mutesound;
		}
}
