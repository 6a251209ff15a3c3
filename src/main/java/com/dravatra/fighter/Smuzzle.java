/*
 * Runs a picture puzzle level by level. Each level's drawable is scaled to a screen-width square,
 * cut into an N×N grid of ImageViews and shuffled by swapping pieces. The player drags a piece
 * onto another cell to swap the two, and the level is won when every cell again shows its own
 * piece. Grid views and their touch listeners sit in two parallel lists indexed by cell, and each
 * listener carries the id of the piece it currently shows, which the win check compares with the
 * cell index. Level, unlock count and sound setting go to the "savegame" preferences after each
 * change, while ads gate some level advances and refill peeks at the picture.
 */
package com.dravatra.fighter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Activity that owns all game state; it is also the listener for video ad callbacks, which add
 * peeks when an ad was actually shown.
 */
public class Smuzzle extends Activity implements AdColonyAdListener {
	// Views, images and puzzlepieces
	private ImageView iv, ivi;
	/**
	 * temporary, temporarywinID and temporaryImage, together with iv, ivi, ivotl and ivotli, are
	 * scratch slots shared by shufflePieces and the drop handler to swap two cells; they carry
	 * nothing from one swap to the next.
	 */
	private Drawable temporary;
	private int temporarywinID;
	/**
	 * image holds the current level picture after scaling; the peek and win dialogs show it, so it
	 * stays referenced until the next level replaces it.
	 */
	private Bitmap image, puzzlepiece, temporaryImage;
	private TableLayout tl;
	private ImageViewOnTouchListener ivotli, ivotl;
	/**
	 * One floating view is reused for every drag; it is moved between parents rather than
	 * recreated.
	 */
	private SmuzzlePiece smuzzlepiece;
	private FrameLayout fr, tempparent;
	
	//New AdMob banner
	private LinearLayout adview;

	// Position
	private int ipiece, jpiece, thresholdpieceline, width, height, resID;
	// Game settings
	private boolean winningstate, replaylevel, muteSound;
	/**
	 * difficulty is the grid side length: startnextPuzzle sets it to the threshold index plus 3,
	 * so index 0 gives a 3×3 grid of 9 pieces. previewsleft counts the peeks left in the current
	 * level.
	 */
	private int difficulty = 3, currentmoves, previewsleft;
	/**
	 * Highest level number; startnextPuzzle treats any currentphotogui above it as the end of the
	 * game.
	 */
	public static final int numberofpictures = 115;
	/**
	 * currentphotogui is the 1-based level number used to build names like image_6 and to index
	 * the star and club tables at currentphotogui - 1. currentphoto moves in step with it and
	 * holds a drawable id. unlockedlevels is the highest level solved, which makes it and all
	 * earlier levels replayable.
	 */
	private int currentphoto, currentphotogui, unlockedlevels = 0;
private String imagename;
	// Guiinfotext
	private TextView guilevel, guimoves;
	private Button preview,nopreview;
	/**
	 * screenwidth is the side of the scaled square picture; piecenumber is the drop target cell
	 * computed by switchPieces.
	 */
	private int screenwidth, randomnumber, piecenumber;
	// Helpers
	private Point touchpoint = new Point();
	/**
	 * Set only once, from the first picture's size, and reused for every later level.
	 */
	private Matrix matrix;
	private boolean MATRIXDETERMINED = false;
	// Random generator
	private Random rg = new Random();
	// Arrays
	private ArrayList<ImageView> ImageReferences;
	/**
	 * Parallel to ImageReferences: entry k is the listener attached to the view in cell k, so the
	 * two lists are always rebuilt together.
	 */
	private ArrayList<ImageViewOnTouchListener> SmuzzleReferences;
	// Database
	private DatabaseManager myDatabase;
	// Dialog
	private Intent intent;
	private Bundle bundle;
	// Menus
	public static final int MENU_LEVEL = Menu.FIRST;
	public static final int MENU_SOUND = Menu.FIRST + 1;
	public static final int MENU_RESHUFFLE = Menu.FIRST + 2;
	public static final int MENU_STAR = Menu.FIRST + 3;
	public static final int MENU_MORE = Menu.FIRST + 5;
	public static final int MENU_QUIT = Menu.FIRST + 6;
	/**
	 * Quit dialog builder, set up once in createQuitGame and shown again on each back press.
	 */
	private AlertDialog.Builder editDialog;

	// Preferences and savegame
	private SharedPreferences savegame;
	/**
	 * Shared editor field: updateSavegame and onStop each assign it before use, each from a
	 * different preferences file.
	 */
	private SharedPreferences.Editor editor;

	// Fonts
	private static final CharSequence titlepuzzle = "   LoL Fighters";
	private Typeface myFont;
	/**
	 * Request code that marks results coming back from the level selector in onActivityResult.
	 */
	private static final int WALLPAPER_ACTIVITY_CODE = 1;
	//AdMob
	private static final String admobBannerKey = "YOUR_ADMOB_BANNER_UNIT_ID";
	private static final String admobVideoKey = "YOUR_ADMOB_VIDEO_UNIT_ID";

    /**
     * Level thresholds: a level number above entry k but not above entry k+1 uses index k, both
     * for the grid size (k + 3) and for the move limit in ClubName.MAX_MOVE. Levels 1–5 get 3×3,
     * 6–10 get 4×4, 11–50 get 5×5, 51–80 get 6×6 and 81 onward get 7×7.
     */
    private static final int[] setdifficulty = new int[] {0,5,10, 50, 80 };
    
    
  //ID Interstatial Ads
  	private static final String interstitialKey = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
  	static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
  	static final String	APP_ID = "YOUR_ADCOLONY_APP_ID";
  	/**
  	 * Video ad built in initAdcolony and built again by the runnable before each show.
  	 */
  	public AdColonyVideoAd adcolony;
  	
    
	/**
	 * Builds the banner through AdIDManager and places it in the R.id.ad layout. The advertising
	 * id lookup then runs on a background thread, because the Play services call blocks and may
	 * not run on the main thread.
	 */
	private void initAds() {
		AdIDManager.getInstance();
		AdIDManager.initAdManager(this, AdSize.SMART_BANNER, admobBannerKey);
		adview = findViewById(R.id.ad);
		LinearLayout.LayoutParams adLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		adview.addView(AdIDManager.adviewLayout, adLayoutParams);
		AdIDManager.setAdview(adview);
		new Thread(new Runnable() {
				public void run() {
					try {
						getIdThread();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (GooglePlayServicesRepairableException e) {
						e.printStackTrace();
					}
				}
			}).start();
	}

	/**
	 * When Play services is unavailable or the lookup fails with an I/O error, adInfo stays null
	 * and both reads below are skipped.
	 */
	public void getIdThread() throws IllegalStateException, GooglePlayServicesRepairableException {
		
		AdvertisingIdClient.Info adInfo = null;
		try {
			adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this);
		} catch (IOException | GooglePlayServicesNotAvailableException e) {
			// Google Play services unavailable; no advertising id.
		}
		if (adInfo != null) {
			adInfo.getId();
			adInfo.isLimitAdTrackingEnabled();
		}
	
	}

	/**
	 * Analytics, sounds and the database are set up before ads and views. Views, screenwidth and
	 * smuzzlepiece are all bound before loadGame, because the first startnextPuzzle writes the
	 * labels and buttons, scales to screenwidth, and drags use smuzzlepiece.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title request has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Setting Screen Layout
		setContentView(R.layout.main);
		// Hardware volume keys then adjust the music stream rather than the ringer.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Init analytics and components
		FlurryAgent.setContinueSessionMillis(0);
		FlurryAgent.onStartSession(this);
		SoundManager.getInstance();
		SoundManager.initSounds(this);
		SoundManager.loadSounds();
		myDatabase = new DatabaseManager(this);
		initAds();
		//new Interstitial ads AdMob
		initInterstitialAds();
		// initStartApp runs first so the SDK is set up before the splash ad is requested.
		initStartApp();
		StartAppAd.showSplash(this, savedInstanceState, 
				new SplashConfig().setTheme(SplashConfig.Theme.DEEP_BLUE)  
				.setLogo(R.drawable.icon360)
				.setOrientation(SplashConfig.Orientation.PORTRAIT));
		// Interstitial ads video
		initInterstitialAdsVideo();

		// Fonts
		myFont = Typeface.createFromAsset(getAssets(), "tahomabd.ttf");
		// Views and buttons
		fr = findViewById(R.id.frame);
		tl = findViewById(R.id.playfield);
		guilevel = findViewById(R.id.guilevel);
		guimoves = findViewById(R.id.guimoves);
		tvStarNumber = findViewById(R.id.countStar);
		TextView title = findViewById(R.id.title);
		Button menu = findViewById(R.id.menu);
		// next/nonext and preview/nopreview are button pairs with one of each pair visible at a
		// time; both buttons of a pair share one listener, which checks game state rather than
		// which button fired.
		nextpuzzle = findViewById(R.id.next);
		nonextpuzzle = findViewById(R.id.nonext);
		preview = findViewById(R.id.preview);
		nopreview = findViewById(R.id.nopreview);
		menu.setOnClickListener(new pressMenu());
		registerForContextMenu(menu);
		nextpuzzle.setOnClickListener(new NextPuzzle());
		nonextpuzzle.setOnClickListener(new NextPuzzle());
		preview.setOnClickListener(new PreviewImage());
		nopreview.setOnClickListener(new PreviewImage());
		guilevel.setTypeface(myFont);
		guimoves.setTypeface(myFont);
		tvStarNumber.setTypeface(myFont);
		title.setTypeface(myFont);
		menu.setTypeface(myFont);
		nextpuzzle.setTypeface(myFont);
		nonextpuzzle.setTypeface(myFont);
		preview.setTypeface(myFont);
		nopreview.setTypeface(myFont);
		

		title.setText(titlepuzzle);
		Display display = getWindowManager().getDefaultDisplay();
		// Read once at creation; nothing in this class updates it later.
		screenwidth = display.getWidth();
		smuzzlepiece = new SmuzzlePiece(getApplicationContext());
		createQuitGame();
		loadGame();
		
		
	}

	/**
	 * The ad SDKs are paused here and resumed in onResume, alongside the activity.
	 */
	@Override
	public void onPause() {
		super.onPause();
		AdColony.pause();
		startAppAd.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
		AdIDManager.addtoParent(adview);
		//Adcolony
		AdColony.resume(this);
		
		
		
	}
	
	

	@Override
	public void onDestroy() {
		super.onDestroy();
		// End analytics session and cleanup sounds
		FlurryAgent.onEndSession(this);
		SoundManager.cleanup();
		
	
		
	}
	
	/**
	 * Reads how many times the activity has stopped; the rate dialog appears when that count is
	 * exactly 3 or exactly 8, so at most twice, since nothing here ever lowers the count.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// prefs is first assigned here; onStop relies on it, which holds because the lifecycle
		// always calls onStart before onStop.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		count_rate = prefs.getInt(COUNT_RATE, 0);
		if(count_rate==3){
			creatRateDialog();
		}
		if(count_rate==8){
			creatRateDialog();
		}
	
	}

	/**
	 * Counts each stop in the default preferences; commit writes synchronously, so the count
	 * survives if the process is killed right after.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		editor = prefs.edit();
		count_rate = count_rate + 1;
		editor.putInt(COUNT_RATE, count_rate);
		editor.commit();
		
	}

	/**
	 * Back opens the quit dialog and menu only plays a click; both fall through to return false,
	 * so the event is reported as unhandled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) { // Detect the back button
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			quitGame();
		}

		if (keyCode == KeyEvent.KEYCODE_MENU) {
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			
		}

		return false;
	}

	/**
	 * Builds the quit dialog once: Rate opens this app's store page, Quit goes through
	 * showExitApp2, and More apps opens a store search for other apps.
	 */
	public void createQuitGame() {
		editDialog = new AlertDialog.Builder(this);
		editDialog.setTitle("Quit");
		editDialog.setMessage("Please support us and rate us 5 Stars.");
		editDialog.setIcon(R.drawable.icon);
		editDialog.setNeutralButton("Rate",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SoundManager.playSound(SoundManager.PRESSBUTTON);
						intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri
								.parse("market://details?id=com.dravatra.fighter"));
						startActivity(intent);
					}
				});
		editDialog.setPositiveButton("Quit",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SoundManager.playSound(SoundManager.PRESSBUTTON);
						showExitApp2();
					}
				});
		editDialog.setNegativeButton("More apps",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						SoundManager.playSound(SoundManager.PRESSBUTTON);
						
						intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri
								.parse("market://search?q=pub:Example+Studio"));
						startActivity(intent);
					}
				});

	}

	public void quitGame() {
		
		editDialog.show();
	}

	/**
	 * Restores the level, unlock count and sound setting from "savegame", then starts the stored
	 * level. With no save, currentphotogui reads 0, which selects level 1 with nothing unlocked.
	 */
	public void loadGame() {
		SharedPreferences loadgame = getSharedPreferences("savegame", MODE_PRIVATE);
		currentphoto = loadgame.getInt("currentphoto", 0);
		imagename = loadgame.getString("currentimagename", null);
		currentphotogui = loadgame.getInt("currentphotogui", 0);
		unlockedlevels = loadgame.getInt("unlockedlevels", 0);
		muteSound = loadgame.getBoolean("muteSound", false);
		SoundManager.setMute(muteSound);
		// firstgame turns true only in updateSavegame, which every startnextPuzzle calls, so the
		// instructions appear until the first puzzle has been built and saved.
		boolean firstgame = loadgame.getBoolean("firstgame", false);
		if (!firstgame) {

			instructionsDialog dialog = new instructionsDialog(this, myFont);
			dialog.show();
		}
		// First game
		if (currentphotogui == 0) {
			currentphoto = R.drawable.image_1;
			currentphotogui = 1;
			imagename = "image_"+currentphotogui;
			unlockedlevels = 0;
		}

		startnextPuzzle();
	}

	/**
	 * Writes the whole game state in one commit. fieldsquare k holds the piece id shown in cell k;
	 * both reference lists must already exist, so this runs only after createField.
	 */
	public void updateSavegame() {
		savegame = getSharedPreferences("savegame", MODE_PRIVATE);
		editor = savegame.edit();
		for (int i = 0; i < ImageReferences.size(); i++) {
			editor.putInt("fieldsquare" + i,
					SmuzzleReferences.get(i).getWinID());
		}
		editor.putBoolean("winningstate", winningstate);
		editor.putBoolean("muteSound", muteSound);
		editor.putBoolean("firstgame", true);
		editor.putInt("currentphoto", currentphoto);
		editor.putString("currentimagename", imagename);
		editor.putInt("currentphotogui", currentphotogui);
		editor.putInt("moves", currentmoves);
		editor.putInt("unlockedlevels", unlockedlevels);
		editor.commit();

	}

//ID Interstatial Ads
private int currentLevel = -1;
/**
 * currentLevel and previewLevel both take the level's drawable id at each start. Accepting the ad
 * offer clears previewLevel, so later empty-peek taps in the same level show a toast instead of
 * another offer.
 */
private int previewLevel = -1;
private InterstitialAd interstitialAd;
	
	/**
	 * countAds alternates between 0 and 1 so every second Next from the win dialog shows an
	 * interstitial. isFinish tells the interstitial close handler whether to advance a level or
	 * finish.
	 */
	private int countAds = 0;
	private InterstitialAd interstitialAdVideo;
	private Boolean isFinish = false;
	private TextView tvStarNumber;
	private Button nextpuzzle;
	private Button nonextpuzzle;
/**
 * Starts the level named by currentphotogui and imagename, or shows the end dialog when past the
 * last level. It resets the board, moves and peeks, loads the drawable by name, scales it, cuts
 * and shuffles it, then saves and refreshes the labels.
 */
public void startnextPuzzle() {
		
		
		currentLevel = currentphoto;
		previewLevel = currentLevel;
		Log.e("Curent>>> level ", currentLevel  +  " previewLevel>>>"+ previewLevel);
		if (currentphotogui <= numberofpictures) {
			SoundManager.playSound(SoundManager.STARTPUZZLE);

			if (ImageReferences != null) {
				ImageReferences.clear();
				SmuzzleReferences.clear();
			}
			int indexLevel = 0;

			// Example for level 6: 6 > 0 gives index 0, 6 > 5 gives index 1, 6 > 10 fails and the
			// loop stops, so indexLevel is 1 and difficulty becomes 4.
			for (int i = 0; i < setdifficulty.length; i++) {
				
				if (currentphotogui > setdifficulty[i]) {
					indexLevel = i;
					difficulty = i;
				} else {
				
					break;
				}
			}
			// The star label shows the most moves allowed for earning a star in this tier.
			tvStarNumber.setText(ClubName.MAX_MOVE[indexLevel] + "=");
			difficulty = difficulty + 3;
			// Levels at or below unlockedlevels were solved before, so the active Next button
			// shows at once; otherwise the inactive one stays until checkwinningstate swaps them.
			if (currentphotogui <= unlockedlevels) {

				replaylevel = true;
				nonextpuzzle.setVisibility(View.GONE);
				nextpuzzle.setVisibility(View.VISIBLE);
			} else {
				replaylevel = false;
				nonextpuzzle.setVisibility(View.VISIBLE);
				nextpuzzle.setVisibility(View.GONE);
			}
			// This is checked before previewsleft is reset below, so the active peek button comes
			// back only when the previous level used all its peeks; each level then starts with
			// one peek.
			if (previewsleft == 0) {
				nopreview.setVisibility(View.GONE);
				preview.setVisibility(View.VISIBLE);

			}
			tl.removeAllViews();

			winningstate = false;
			currentmoves = 0;
			previewsleft = 1;
			// The picture is looked up by its drawable name; currentphoto is not used to load it.
			resID = getResources().getIdentifier(imagename, "drawable",
					getPackageName());

			image = BitmapFactory.decodeResource(getResources(), resID);

			// Scale factors come from the first picture only, and createBitmap below reuses that
			// picture's width and height, so every picture must have the same dimensions. Example:
			// a 480×600 picture on a 720-pixel-wide screen gives factors 1.5 and 1.2, producing a
			// 720×720 square.
			if (!MATRIXDETERMINED) {
				MATRIXDETERMINED = true;
				width = image.getWidth();
				height = image.getHeight();
				float scaleWidth = ((float) screenwidth) / width;
				float scaleHeight = ((float) screenwidth) / height;
				matrix = new Matrix();
				matrix.postScale(scaleWidth, scaleHeight);
			}
			image = Bitmap.createBitmap(image, 0, 0, width, height, matrix,
					true);
			ImageReferences = createField(image);
			// Shuffling comes before updateSavegame so the saved fieldsquare entries match the
			// shuffled board.
			shufflePieces(ImageReferences);
			updateSavegame();
			updateGUI();
		} else {
			SoundManager.playSound(SoundManager.GAMEFINISHED);
			currentphoto--;
			currentphotogui--;
			imagename = "image_"+currentphotogui;
			endDialog dialog = new endDialog(this, myFont);
			dialog.show();
			updateSavegame();
		}
	}
	/**
	 * Scans the cells in order and stops at the first whose listener holds another piece id;
	 * reaching the end means every cell k shows piece k. On a win it unlocks the level, awards a
	 * star when the moves are within the tier limit, and shows the win dialog; either way the
	 * state is saved.
	 */
	public void checkwinningstate() {
		int i;
		for (i = 0; i < SmuzzleReferences.size(); i++) {
			if (i == SmuzzleReferences.get(i).getWinID()) {
			} else {
				break;
			}
		}
		if (i == SmuzzleReferences.size()) {
			SoundManager.playSound(SoundManager.LEVELFINISHED);
			winningstate = true;
			nextpuzzle.setVisibility(View.VISIBLE);
			nonextpuzzle.setVisibility(View.GONE);
			FlurryAgent.onPageView();
			if (currentphotogui > unlockedlevels) {
				unlockedlevels = currentphotogui;
			}
			// The same threshold search as in startnextPuzzle, but on currentphotogui - 1 with >=,
			// which yields the same index. For level 6, 5 ≥ 0 and 5 ≥ 5 pass and 5 ≥ 10 stops the
			// loop, giving 1.
			int index_level = 0;
			for (int k = 0; k < setdifficulty.length; k++) {
				if (currentphotogui - 1 >= setdifficulty[k]) {
					index_level = k;
				} else {
		
					break;
				}
			}
			// havestar starts from the stored star, so a replay that misses the limit still shows
			// a star earned earlier.
			boolean havestar=myDatabase.getStarLevel(currentphotogui - 1);
			if (currentmoves <= ClubName.MAX_MOVE[index_level]) {
				myDatabase.setStarLevel(currentphotogui - 1, true);
				havestar=true;
				
				// The star sound is posted to play one second after the win, following the
				// level-finished sound.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						SoundManager.playSound(SoundManager.WINSTAR);
					}
				}, 1000);

			}
			winDialog dialog = new winDialog(this, true, new OnReadyListener(),
					myFont, image, ClubName.NAME_CLUB[currentphotogui - 1],havestar);
			dialog.show();
			updateSavegame();
			updateGUI();
		} else {
			winningstate = false;
			updateSavegame();
			updateGUI();
		}
	}

	public void updateGUI() {
		guilevel.setText("   Level: " + (currentphotogui) + " of " + numberofpictures);
		guimoves.setText("   Moves: " + currentmoves);
		preview.setText("      Peek: " + previewsleft);
	}

	/**
	 * Cuts the scaled picture into difficulty × difficulty pieces row by row, giving each cell an
	 * ImageView in a TableRow and a listener with id = row × difficulty + column. Piece size uses
	 * integer division, so a 722-pixel side with difficulty 4 gives 180-pixel pieces and the last
	 * 2 pixels are dropped. It replaces both reference lists and returns the view list.
	 */
	public ArrayList<ImageView> createField(Bitmap image) {
		int piecewidth, pieceheight, id = 0;
		TableRow tr;
		ImageViewOnTouchListener ivotl;
		ImageReferences = new ArrayList<ImageView>();
		SmuzzleReferences = new ArrayList<ImageViewOnTouchListener>();
		piecewidth = (int) Math.floor(image.getWidth() / difficulty);
		pieceheight = (int) Math.floor(image.getHeight() / difficulty);
		for (int i = 0; i < difficulty; i++) {
			tr = new TableRow(this);
			tr.setLayoutParams(new TableRow.LayoutParams(
					TableRow.LayoutParams.FILL_PARENT,
					TableRow.LayoutParams.WRAP_CONTENT));
			for (int j = 0; j < difficulty; j++) {
				ImageView iv = new ImageView(getApplicationContext());
				puzzlepiece = Bitmap.createBitmap(image, piecewidth * j,
						pieceheight * i, piecewidth, pieceheight);
				iv.setImageBitmap(puzzlepiece);
				iv.setLayoutParams(new TableRow.LayoutParams(
						TableRow.LayoutParams.WRAP_CONTENT,
						TableRow.LayoutParams.WRAP_CONTENT));
				// Each listener keeps its own cell's origin and id for good; only its image and
				// win id change when pieces swap.
				ivotl = new ImageViewOnTouchListener(puzzlepiece, iv, i, j, id);
				id++;
				iv.setOnTouchListener(ivotl);
				tr.addView(iv);
				ImageReferences.add(iv);
				SmuzzleReferences.add(ivotl);
			}
			tl.addView(tr, new TableLayout.LayoutParams(
					TableLayout.LayoutParams.FILL_PARENT,
					TableLayout.LayoutParams.WRAP_CONTENT));
		}
		puzzlepiece = null;
		return ImageReferences;
	}

	/**
	 * Swaps each cell in turn with a random other cell, moving both the drawable and the
	 * listener's image and win id, so the display and the win check stay in step. The partner
	 * comes from nextInt(size - 1), so it lies in 0..size-2, and the while loop draws again until
	 * it differs from i.
	 */
	public void shufflePieces(ArrayList<ImageView> ImageReferences) {
		for (int i = 0; i < ImageReferences.size(); i++) {
			randomnumber = i;
			while (i == randomnumber) {
				randomnumber = rg.nextInt((ImageReferences.size() - 1));
			}
			ivi = ImageReferences.get(i);
			iv = ImageReferences.get(randomnumber);
			ivotli = SmuzzleReferences.get(i);
			ivotl = SmuzzleReferences.get(randomnumber);
			temporary = ivi.getDrawable();
			ivi.setImageDrawable(iv.getDrawable());
			iv.setImageDrawable(temporary);
			temporaryImage = ivotli.getImage();
			temporarywinID = ivotli.getWinID();
			ivotli.setImage(ivotl.getImage());
			ivotli.setWinID(ivotl.getWinID());
			ivotl.setImage(temporaryImage);
			ivotl.setWinID(temporarywinID);
		}
		ivi = null;
		iv = null;
		ivotli = null;
		ivotl = null;
		temporary = null;
		temporaryImage = null;
	}

	/**
	 * Builds the options menu, used on smaller screens (see pressMenu); the sound item's label and
	 * icon follow the current setting, and the mute state is reapplied to SoundManager.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_LEVEL, Menu.NONE, "Level selector").setIcon(R.drawable.selectlevel);
		menu.add(Menu.NONE, MENU_RESHUFFLE, Menu.NONE, "Restart level").setIcon(R.drawable.reshuffle);
		if (muteSound) {
			menu.add(Menu.NONE, MENU_SOUND, Menu.NONE, "Sound Off").setIcon(R.drawable.soundoff);
			SoundManager.setMute(muteSound);
		} else {
			menu.add(Menu.NONE, MENU_SOUND, Menu.NONE, "Sound On").setIcon(R.drawable.soundon);
			SoundManager.setMute(muteSound);
		}
		menu.add(Menu.NONE, MENU_STAR, Menu.NONE, "Instructions")
				.setIcon(R.drawable.reshuffle);
		menu.add(Menu.NONE, MENU_MORE, Menu.NONE, "More LoL puzzles").setIcon(R.drawable.morepuzzles);
		menu.add(Menu.NONE, MENU_QUIT, Menu.NONE, "Privacy Policy").setIcon(R.drawable.quitgame);
		
		return true;
	}

	/**
	 * The level item opens the selector with the unlocked count, the current level, the level
	 * count and the sound setting, and waits for its result. Sound toggles are saved at once
	 * through updateSavegame.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_LEVEL:
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			intent = new Intent(getApplicationContext(),
					WallpaperSelector.class);
			bundle = new Bundle();
			bundle.putInt("unlockedlevels", unlockedlevels);
			bundle.putInt("currentlevel", currentphotogui);
			bundle.putInt("numberofpictures", numberofpictures);
			bundle.putBoolean("mutesound", muteSound);
			intent.putExtras(bundle);
			startActivityForResult(intent, WALLPAPER_ACTIVITY_CODE);
			return true;
		case MENU_SOUND:
			// Sound off
			if (muteSound == false) {
				muteSound = true;
				SoundManager.setMute(muteSound);
				item.setIcon(R.drawable.soundoff);
				item.setTitle("Sound Off");
				Toast.makeText(Smuzzle.this, "Sound Off", Toast.LENGTH_SHORT)
						.show();
			} else {
				// Sound on
				muteSound = false;
				SoundManager.setMute(muteSound);
				item.setIcon(R.drawable.soundon);
				item.setTitle("Sound On");
				SoundManager.playSound(SoundManager.PRESSBUTTON);
				Toast.makeText(Smuzzle.this, "Sound On", Toast.LENGTH_SHORT)
						.show();
			}
			updateSavegame();
			return true;
		case MENU_RESHUFFLE:
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			AlertDialog.Builder editDialog = new AlertDialog.Builder(this);
			editDialog.setTitle("Restart this Level");
			editDialog
					.setMessage("Your progress in this level will be reset. Are you sure about this?");
			editDialog.setIcon(R.drawable.icon);
			editDialog.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Restart calls startnextPuzzle without touching the level counters,
							// so the same picture is reshuffled and the moves go back to 0.
							startnextPuzzle();
						}
					});
			editDialog.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							SoundManager.playSound(SoundManager.PRESSBUTTON);
						}
					});
			editDialog.show();
			return true;
		case MENU_STAR:
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			starDialog dialogstar = new starDialog(this, myFont);
			dialogstar.show();
			return true;
		case MENU_MORE:
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=pub:Example+Studio"));
			startActivity(intent);
			return true;
		case MENU_QUIT:
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("http://privacy.example/policy"));
			startActivity(intent);
			return true;
		default:
			return false;
		}
	}

	
	/**
	 * Context menu used on large screens; it has the same ids as the options menu, but its last
	 * two items carry different labels and lead elsewhere.
	 */
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		menu.add(Menu.NONE, MENU_LEVEL, Menu.NONE, "Levels").setIcon(R.drawable.selectlevel);
		menu.add(Menu.NONE, MENU_RESHUFFLE, Menu.NONE, "Restart Level").setIcon(
				R.drawable.reshuffle);
		if (muteSound) {
			menu.add(Menu.NONE, MENU_SOUND, Menu.NONE, "Sound Off").setIcon(R.drawable.soundoff);
			SoundManager.setMute(muteSound);
		} else {
			menu.add(Menu.NONE, MENU_SOUND, Menu.NONE, "Sound On").setIcon(R.drawable.soundon);
			SoundManager.setMute(muteSound);
		}
		menu.add(Menu.NONE, MENU_STAR, Menu.NONE, "Instructions")
				.setIcon(R.drawable.reshuffle);
		menu.add(Menu.NONE, MENU_MORE, Menu.NONE, "More LoL editions").setIcon(
				R.drawable.morepuzzles);
		menu.add(Menu.NONE, MENU_QUIT, Menu.NONE, "LoL find the difference").setIcon(R.drawable.quitgame);

		super.onCreateContextMenu(menu, v, menuInfo);
	}

	
	/**
	 * Mirrors onOptionsItemSelected item for item, except MENU_QUIT, which opens a store listing
	 * here instead of a web page.
	 */
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_LEVEL:
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			intent = new Intent(getApplicationContext(),
					WallpaperSelector.class);
			bundle = new Bundle();
			bundle.putInt("unlockedlevels", unlockedlevels);
			bundle.putInt("currentlevel", currentphotogui);
			bundle.putInt("numberofpictures", numberofpictures);
			bundle.putBoolean("mutesound", muteSound);
			intent.putExtras(bundle);
			startActivityForResult(intent, WALLPAPER_ACTIVITY_CODE);
			return true;
		case MENU_SOUND:
			// Sound off
			if (muteSound == false) {
				muteSound = true;
				SoundManager.setMute(muteSound);
				item.setIcon(R.drawable.soundoff);
				item.setTitle("Sound Off");
				Toast.makeText(Smuzzle.this, "Sound Off", Toast.LENGTH_SHORT)
						.show();
			} else {
				// Sound on
				muteSound = false;
				SoundManager.setMute(muteSound);
				item.setIcon(R.drawable.soundon);
				item.setTitle("Sound On");
				SoundManager.playSound(SoundManager.PRESSBUTTON);
				Toast.makeText(Smuzzle.this, "Sound On", Toast.LENGTH_SHORT)
						.show();
			}
			updateSavegame();
			return true;
		case MENU_RESHUFFLE:
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			AlertDialog.Builder editDialog = new AlertDialog.Builder(this);
			editDialog.setTitle("Restart this Level");
			editDialog
					.setMessage("Your progress in this level will be reset. Are you sure about this?");
			editDialog.setIcon(R.drawable.icon);
			editDialog.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							startnextPuzzle();
						}
					});
			editDialog.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							SoundManager.playSound(SoundManager.PRESSBUTTON);
						}
					});
			editDialog.show();
			return true;
		case MENU_STAR:
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			starDialog dialogstar = new starDialog(this, myFont);
			dialogstar.show();
			return true;
		case MENU_MORE:
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://search?q=pub:Example+Studio"));

			startActivity(intent);
			return true;
			
		case MENU_QUIT:
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.findit.lol"));
			startActivity(intent);
			return true;
		default:
			return false;
		}
	}

	
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result codes are not checked. Any non-null data from the level selector starts the
		// chosen level.
		if ((requestCode == WALLPAPER_ACTIVITY_CODE) && (data != null)) {
			bundle = data.getExtras();
			
			
			// The selector returns the drawable id under "resID" and the level number under
			// "photo"; the drawable name is rebuilt from the level number.
			currentphoto = bundle.getInt("resID");
			
			currentphotogui = bundle.getInt("photo");
			imagename = "image_"+currentphotogui;
			startnextPuzzle();
		}
	}

	
	/**
	 * Created during field initialisation with the activity as context; onPause, onResume and the
	 * quit path forward to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	/**
	 * Opens the context menu on large screens (see isTablet) and the options menu otherwise.
	 */
	private class pressMenu implements OnClickListener {
		public void onClick(View v) {
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			if (isTablet(Smuzzle.this)) {
				openContextMenu(v);
			} else {
				openOptionsMenu();
			}
			Log.e("Open Menu option tablet",
					"openOptionsMenu >> istable>>> " + isTablet(Smuzzle.this));

		}
	}

	/**
	 * Advances one level when the current one is won or was already unlocked; both Next buttons
	 * share this listener, so the inactive one shows the toast instead.
	 */
	private class NextPuzzle implements OnClickListener {
		public void onClick(View v) {
			SoundManager.playSound(SoundManager.PRESSBUTTON);
			if (winningstate || replaylevel) {

				currentphoto++;
				currentphotogui++;
				imagename = "image_"+currentphotogui;
				
				startnextPuzzle();
			} else {
				Toast.makeText(Smuzzle.this,
						"Solve this puzzle to unlock a new level",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Shows the scaled level picture while peeks remain and swaps in the inactive button at zero.
	 * At zero, the ad offer appears only if previewLevel still equals currentLevel, that is, if no
	 * offer was accepted since the level started.
	 */
	private class PreviewImage implements OnClickListener {
		public void onClick(View v) {
			SoundManager.playSound(SoundManager.PRESSBUTTON);

			if (previewsleft > 0) {
				
				previewsleft--;
				updateGUI();
				previewDialog dialog = new previewDialog(Smuzzle.this, image,
						myFont, muteSound);
				dialog.show();
				if (previewsleft == 0) {
					preview.setVisibility(View.GONE);
					nopreview.setVisibility(View.VISIBLE);
				}
			} else {
				if (previewLevel == currentLevel) {
					showAdcolonyDialog();
				} else {
					Toast.makeText(Smuzzle.this,
							"No more peeks available in this level",
							Toast.LENGTH_SHORT).show();
				}

			}
		}
	}

	/**
	 * Listener bound to one fixed cell: origin is that cell's top-left corner in board pixels and
	 * pieceid is the cell index, neither of which changes. image and winid describe the piece
	 * currently shown there and are swapped with other cells' listeners.
	 */
	private class ImageViewOnTouchListener implements OnTouchListener {
		private Bitmap image;
		private int piecewidth, pieceheight, pieceid, winid;
		private Point origin = new Point();
		private ImageView tableimage;

		
		public ImageViewOnTouchListener(Bitmap puzzlepiece, ImageView iv,
				int row, int column, int id) {
			image = puzzlepiece;
			tableimage = iv;
			piecewidth = puzzlepiece.getWidth();
			pieceheight = puzzlepiece.getHeight();
			origin.x = piecewidth * column;
			origin.y = pieceheight * row;
			pieceid = id;
			winid = id;
		}

		/**
		 * Counts whole piece widths and heights in the point by repeated subtraction. Points above,
		 * left of, right of or below the board give indices at or beyond the piece count.
		 * The caller rejects those by comparing with the list size.
		 */
		public int switchPieces(Point point) {
			ipiece = 0;
			jpiece = 0;
			thresholdpieceline = point.x;
			thresholdpieceline -= piecewidth;
			while (thresholdpieceline >= 0) {
				thresholdpieceline -= piecewidth;
				ipiece++;
			}
			thresholdpieceline = point.y;
			thresholdpieceline -= pieceheight;
			while (thresholdpieceline >= 0) {
				thresholdpieceline -= pieceheight;
				jpiece++;
			}
			if (point.x < 0 || point.y < 0 || ipiece >= difficulty)
				return difficulty * difficulty;
			// Example with difficulty 4, 180-pixel pieces and a drop at (400, 200): x gives ipiece
			// 2, y gives jpiece 1, so the cell is 1 × 4 + 2 = 6.
			return (jpiece * difficulty) + ipiece;
		}

		/**
		 * Touches are ignored after a win. Event coordinates are relative to the cell's view, so
		 * adding origin turns them into board coordinates; during the drag half a piece is
		 * subtracted so the floating copy sits centred under the finger, while the drop uses the
		 * raw point to pick the cell.
		 */
		public boolean onTouch(View v, MotionEvent event) {
			if (winningstate == false) {
				touchpoint.x = origin.x + (int) event.getX()
						- Math.round(piecewidth / 2);
				touchpoint.y = origin.y + (int) event.getY()
						- Math.round(pieceheight / 2);
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					smuzzlepiece.setImage(image, touchpoint);
					smuzzlepiece.setHapticFeedbackEnabled(true);
					tableimage.setVisibility(View.INVISIBLE);
					// The floating view may still be attached if an earlier drag ended without
					// ACTION_UP; it is detached first, because adding a view that already has a
					// parent throws.
					tempparent = (FrameLayout) smuzzlepiece.getParent();
					if (tempparent != null) {
						tempparent.removeView(smuzzlepiece);
						tempparent = null;
					}
					fr.addView(smuzzlepiece);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					smuzzlepiece.moveImage(touchpoint);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					fr.removeView(smuzzlepiece);
					tableimage.setVisibility(View.VISIBLE);
					touchpoint.x = origin.x + (int) event.getX();
					touchpoint.y = origin.y + (int) event.getY();
					piecenumber = switchPieces(touchpoint);
					// A drop outside the board gives piecenumber ≥ size and is ignored. A drop on
					// the same cell swaps it with itself and counts no move, but still runs the
					// win check.
					if (piecenumber < SmuzzleReferences.size()) {
						SoundManager.playSound(SoundManager.SWITCHPUZZLE);
						ivi = ImageReferences.get(pieceid);
						iv = ImageReferences.get(piecenumber);
						ivotli = SmuzzleReferences.get(pieceid);
						ivotl = SmuzzleReferences.get(piecenumber);
						temporary = ivi.getDrawable();
						ivi.setImageDrawable(iv.getDrawable());
						iv.setImageDrawable(temporary);
						temporaryImage = ivotli.getImage();
						temporarywinID = ivotli.getWinID();
						ivotli.setImage(ivotl.getImage());
						ivotli.setWinID(ivotl.getWinID());
						ivotl.setImage(temporaryImage);
						ivotl.setWinID(temporarywinID);
						if (pieceid != piecenumber) {
							currentmoves++;
						}
						checkwinningstate();
					}
				} else {
					return false;
				}
				return true;
			} else {
				return false;
			}
		}

		public void setImage(Bitmap puzzlepiece) {
			image = puzzlepiece;
		}

		public Bitmap getImage() {
			return image;
		}

		public void setWinID(int id) {
			winid = id;
		}

		public int getWinID() {
			return winid;
		}
	}

	public SharedPreferences prefs;
	public final String COUNT_RATE = "count";
	public int count_rate = 0;

	/**
	 * Shows the rate dialog in a style without a title bar.
	 */
	public void creatRateDialog() {
		RateDialog dialog = new RateDialog(Smuzzle.this, R.style.Dialog_NoTitle);
		dialog.show();
	}

	/**
	 * Peeks added for each watched video, and also when no video could be loaded.
	 */
	private static final int PEEKS_COUNT = 2;

	
	/**
	 * True for large and extra-large screen layouts: the masked size class is compared against
	 * SCREENLAYOUT_SIZE_LARGE.
	 */
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	
	private void initStartApp(){
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
	}
	/**
	 * Shows an interstitial on exit; the activity finishes once the ad is closed or if it could
	 * not be shown.
	 */
	private void showExitApp1(){
		startAppAd.showAd(new AdDisplayListener() {
			@Override
			public void adNotDisplayed(Ad ad) {
				Smuzzle.this.finish();
			}
			
			@Override
			public void adHidden(Ad ad) {
				Smuzzle.this.finish();
			}
			
			@Override
			public void adDisplayed(Ad ad) {
			}
			
			@Override
			public void adClicked(Ad ad) {
			}
		});
	}
	/**
	 * Quit path from the dialog: finishes the activity, then lets the ad object act on the back
	 * press.
	 */
	private void showExitApp2(){
		finish();
		startAppAd.onBackPressed();
	}
		/**
		 * Receives the win dialog's choice: Next advances the level, and replay rebuilds the same
		 * level.
		 */
		private class  OnReadyListener implements winDialog.ReadyListener{
			public void ready(boolean nextLevel){
				if(nextLevel){
					// Every second Next from the win dialog goes through an interstitial. The
					// level then advances in onAdClosed, or directly if no ad was loaded.
					if(countAds ==1){
						showInterstitialAd();
						countAds = 0;
					}else{
						currentphoto++;
						currentphotogui++;
						imagename = "image_"+currentphotogui;
						startnextPuzzle();
						countAds ++;
					}
				}
			}
			public void replay(){
				startnextPuzzle();
			}
			
		}
		
		/**
		 * Advances one level after an interstitial closes or when none was loaded.
		 */
		private void showNextLevelAds(){
			currentphoto++;
			currentphotogui++;
			imagename = "image_"+currentphotogui;
			startnextPuzzle();
		}
		private void showFinishApp(){
			finish();
		}
		//new Interstatial AdMob
		private void requestAds() {
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}

		/**
		 * Creates the interstitial and requests the first ad. A failed load requests another at
		 * once; closing requests the next ad before advancing a level or finishing, according to
		 * isFinish.
		 */
		private void initInterstitialAds() {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(interstitialKey);
			interstitialAd.setAdListener(new AdIDListener(this) {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					Log.e("interstitialAd", "onAdLoaded");
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					requestAds();
					Log.e("interstitialAd", "onAdFailedToLoad");
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					Log.e("interstitialAd", "onAdOpened");
				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					requestAds();
					if (!isFinish) {
						showNextLevelAds();
					} else {
						showFinishApp();
					}
					Log.e("interstitialAd", "onAdClosed");
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					Log.e("interstitialAd", "onAdLeftApplication");
				}
			});
			requestAds();
		}

		/**
		 * Clears isFinish so that closing the ad advances a level; without a loaded ad the level
		 * advances at once, so Next does not wait on the network.
		 */
		private void showInterstitialAd() {
			isFinish = false;
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.e("interstitialAd", "Interstitial ad was not ready to be shown.");
				showNextLevelAds();
			}
		}

		/**
		 * Like showInterstitialAd, but closing the ad, or having none loaded, finishes the
		 * activity.
		 */
		private void showFinishAds() {
			isFinish = true;
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.e("interstitialAd", "Interstitial ad was not ready to be shown.");
				showFinishApp();
			}
		}
///InitAdcolony code
		public Handler btnHandler;
		
		public Runnable btnRunnable;
		/**
		 * Configures the video SDK and prepares a handler and a runnable that build a fresh video
		 * ad each time before showing it; the availability listener ignores changes.
		 */
		public void initAdcolony(){
			// Configure AdColony with the app id and zone id.
			AdColony.configure( this, "version:4.1,store:google", APP_ID, ZONE_ID );
			AdColony.addAdAvailabilityListener( new AdColonyAdAvailabilityListener()
			{
			   @Override
			   public void onAdColonyAdAvailabilityChange( boolean avail, String zone_id )
			   {
			   }
			} );
			
			adcolony = new AdColonyVideoAd( ZONE_ID ).withListener( this );
			btnHandler = new Handler();
			btnRunnable = new Runnable() {
		        @Override
		        public void run() {
		        	adcolony = new AdColonyVideoAd( ZONE_ID ).withListener( Smuzzle.this );
				    adcolony.show();
				 
		        }
			};
		}
		/**
		 * AdColony code
		 */
		public void showAdcolonyDialog() {
			// Offers two more peeks for watching a video; accepting clears previewLevel, so the
			// offer is not made again until a new level starts.
			AlertDialog.Builder editDialog = new AlertDialog.Builder(this);
			editDialog.setTitle("2 more peeks");
			editDialog.setMessage("Watch an ad and get 2 more peeks.");
			editDialog.setIcon(R.drawable.icon);
			editDialog.setPositiveButton("Watch Ad",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							SoundManager.playSound(SoundManager.PRESSBUTTON);
							showInterstitialAdVideo();
							previewLevel = -1;

						}
					});
			editDialog.setNegativeButton("Close",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							SoundManager.playSound(SoundManager.PRESSBUTTON);
						}
					});
			editDialog.show();
		}

		@Override
		public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
			Log.e("AdColony", "onAdColonyAdAttemptFinished");
			Log.d("AdColony", "ad.shown()" + ad.shown());
			Log.d("AdColony", "ad.notShown()" + ad.notShown());
			Log.d("AdColony", "ad.skipped()" + ad.skipped());
			Log.d("AdColony", "ad.canceled()" + ad.canceled());
			Log.d("AdColony", "ad.noFill()" + ad.noFill());
			// Peeks are added only when the video actually played; skipped, cancelled or unfilled
			// attempts add nothing.
			if (ad.shown()) {
				Toast.makeText(Smuzzle.this, "2 peeks added", Toast.LENGTH_LONG).show();
				previewsleft += PEEKS_COUNT;
				updateGUI();
				preview.setVisibility(View.VISIBLE);
				nopreview.setVisibility(View.GONE);
			}
		}

		@Override
		public void onAdColonyAdStarted(AdColonyAd ad) {
			  Log.e("AdColony", "onAdColonyAdStarted");
		}
		
		///AdColony Full Screen 
		
		private void requestAdsVideo() {
			// The zone id goes into the network extras, so the mediation adapter can serve the
			// request through the video network.
			AdColonyBundleBuilder.setZoneId(ZONE_ID);
			AdRequest adRequest = new AdRequest.Builder()
					.addNetworkExtrasBundle(AdColonyAdapter.class,
							AdColonyBundleBuilder.build()).build();
			interstitialAdVideo.loadAd(adRequest);
		}

		/**
		 * Configures the video SDK, builds the video interstitial and requests its first ad.
		 * Closing it grants the peeks and loads the next one; a failed load requests again at
		 * once.
		 */
		private void initInterstitialAdsVideo() {
			// Configure AdColony
			AdColony.configure(this, "version:4.1,store:google", APP_ID, ZONE_ID);
			interstitialAdVideo = new InterstitialAd(this);
			interstitialAdVideo.setAdUnitId(admobVideoKey);
			interstitialAdVideo.setAdListener(new AdIDListener(this) {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					Log.e("interstitialAd video", "onAdLoaded");
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					requestAdsVideo();
					Log.e("interstitialAd video", "onAdFailedToLoad");
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					Log.e("interstitialAd video", "onAdOpened");
				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					requestAdsVideo();
					showFinishVideo("2 peeks added");
					Log.e("interstitialAd video", "onAdClosed");
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					Log.e("interstitialAd video", "onAdLeftApplication");
				}
			});
			requestAdsVideo();
		}

		/**
		 * Shows the video if one is loaded; otherwise the peeks are granted anyway with a
		 * different message.
		 */
		private void showInterstitialAdVideo() {
			if (interstitialAdVideo.isLoaded()) {
				interstitialAdVideo.show();
			} else {
				Log.e("interstitialAd video",
						"Interstitial ad was not ready to be shown.");
				showFinishVideo("No ad to display. We give you 2 peeks anyway");
			}
		}

		/**
		 * Adds PEEKS_COUNT to whatever peeks are left and reactivates the peek button, so 0 peeks
		 * becomes 2.
		 */
		private void showFinishVideo(String textplay) {
			Toast.makeText(this, textplay, Toast.LENGTH_LONG).show();
			previewsleft += PEEKS_COUNT;
			updateGUI();
			preview.setVisibility(View.VISIBLE);
			nopreview.setVisibility(View.GONE);
			
		}
}
