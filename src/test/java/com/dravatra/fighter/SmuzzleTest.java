/*
 * Drives Smuzzle under Robolectric through touches, clicks, menu actions and key events. It then
 * reads the results back from views, dialogs, toasts, logs, the savegame preferences and the star
 * database. start builds a fresh activity. startSaved first writes the savegame preferences so
 * that a test can begin at any level with any number of levels solved. The board helpers find each
 * cell's piece through its touch listener. drag turns cell indexes into touch offsets, and
 * swapsNeeded and solve build on these two. click and menuItem idle the main looper so that posted
 * work finishes before the assertions.
 */
package com.dravatra.fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Each job of the game, driven through the real Smuzzle as a player does: touches on the board,
 * clicks on buttons and dialog buttons, menu items and the Back key.
 */
@RunWith(RobolectricTestRunner.class)
public class SmuzzleTest {

	/**
	 * A first start opens level 1 of 115 on a 3x3 board of 9 cells. It has no moves, one peek and
	 * a star limit of 7, and the instructions dialog is already showing.
	 */
	@Test
	public void firstStartShowsLevelOneWithInstructions() {
		Smuzzle a = start().get();
		assertEquals("LoL Fighters", text(a, R.id.title));
		assertEquals("Level: 1 of 115", text(a, R.id.guilevel));
		assertEquals("Moves: 0", text(a, R.id.guimoves));
		assertEquals("Peek: 1", text(a, R.id.preview));
		assertEquals("7=", text(a, R.id.countStar));
		assertEquals(9, cells(a).size());
		assertTrue(ShadowDialog.getLatestDialog() instanceof instructionsDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void dragSwapsPiecesAndCountsOnlyRealMoves() throws Exception {
		Smuzzle a = start().get();
		List<ImageView> cells = cells(a);
		int first = piece(cells.get(0)), second = piece(cells.get(1));
		ImageView cell = cells.get(0);
		touch(cell, MotionEvent.ACTION_DOWN, 10, 10);
		// Pressing a cell lifts its piece into the frame as the frame's second child.
		assertTrue(((FrameLayout) a.findViewById(R.id.frame)).getChildAt(1) instanceof SmuzzlePiece);
		// Releasing one drawable width to the right lands on cell 1, the next cell of row 0, so
		// the two pieces swap.
		touch(cell, MotionEvent.ACTION_UP, cell.getDrawable().getIntrinsicWidth() + 10, 10);
		assertEquals(second, piece(cells.get(0)));
		assertEquals(first, piece(cells.get(1)));
		assertEquals("Moves: 1", text(a, R.id.guimoves));
		// Dropping cell 4 back on itself must not count as a move.
		drag(cells, 4, 4);
		assertEquals("Moves: 1", text(a, R.id.guimoves));
		touch(cell, MotionEvent.ACTION_DOWN, 10, 10);
		// On a 3x3 board, three cell heights down from row 0 falls below the board, so nothing
		// swaps.
		touch(cell, MotionEvent.ACTION_UP, 10, 3 * cell.getDrawable().getIntrinsicHeight() + 10);
		touch(cell, MotionEvent.ACTION_DOWN, 10, 10);
		// One width right and 10 pixels up lies above row 0, outside the board.
		touch(cell, MotionEvent.ACTION_UP, cell.getDrawable().getIntrinsicWidth() + 10, -10);
		int third = piece(cells.get(2)), fourth = piece(cells.get(3));
		touch(cells.get(2), MotionEvent.ACTION_DOWN, 10, 10);
		// Cell 2 ends row 0, so one width right leaves the board rather than wrapping to cell 3;
		// the asserts below show no piece moved.
		touch(cells.get(2), MotionEvent.ACTION_UP, cell.getDrawable().getIntrinsicWidth() + 10, 10);
		assertEquals(third, piece(cells.get(2)));
		assertEquals(fourth, piece(cells.get(3)));
		assertEquals(first, piece(cells.get(1)));
		assertEquals(second, piece(cells.get(0)));
		assertEquals("Moves: 1", text(a, R.id.guimoves));
		// Every release, on or off the board, must remove the lifted piece and leave the frame
		// with only its first child.
		assertEquals(1, ((FrameLayout) a.findViewById(R.id.frame)).getChildCount());
	}

	@Test
	public void winWithinMaxMoveSavesTheStarThenReplayAndNextGoOn() throws Exception {
		Smuzzle a = start().get();
		// solve makes exactly swapsNeeded drags, so drawing new boards until that is within
		// MAX_MOVE[0] makes the star certain.
		while (swapsNeeded(cells(a)) > ClubName.MAX_MOVE[0]) {
			a.startnextPuzzle();
		}
		solve(a);
		Dialog win = ShadowDialog.getLatestDialog();
		assertTrue(win instanceof winDialog);
		assertEquals(ClubName.NAME_CLUB[0], ((TextView) win.findViewById(R.id.name)).getText().toString());
		assertEquals("Star won", ((TextView) win.findViewById(R.id.star)).getText().toString());
		// The star of level 1 is stored under key 0.
		assertTrue(new DatabaseManager(a).getStarLevel(0));
		click(win.findViewById(R.id.replay));
		assertEquals("Level: 1 of 115", text(a, R.id.guilevel));
		assertEquals("Moves: 0", text(a, R.id.guimoves));
		// Replay keeps the level, resets the moves and deals a board that is not already solved.
		assertNotEquals(0, swapsNeeded(cells(a)));
		solve(a);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.next));
		assertEquals("Level: 2 of 115", text(a, R.id.guilevel));
		// The interstitialAd log has no close after reaching level 2 and has one by level 3. The
		// count after level 4 shows that no second close followed.
		assertTrue(ShadowLog.getLogsForTag("interstitialAd").stream().noneMatch(l -> l.msg.equals("onAdClosed")));
		solve(a);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.next));
		assertEquals("Level: 3 of 115", text(a, R.id.guilevel));
		assertTrue(ShadowLog.getLogsForTag("interstitialAd").stream().anyMatch(l -> l.msg.equals("onAdClosed")));
		solve(a);
		click(ShadowDialog.getLatestDialog().findViewById(R.id.next));
		assertEquals("Level: 4 of 115", text(a, R.id.guilevel));
		assertEquals(1, ShadowLog.getLogsForTag("interstitialAd").stream().filter(l -> l.msg.equals("onAdClosed")).count());
	}

	@Test
	public void winBeyondMaxMoveSavesNoStar() throws Exception {
		Smuzzle a = start().get();
		// Needs at least two swaps so that a single swap of cells 0 and 1 can never solve the
		// board during the padding below.
		while (swapsNeeded(cells(a)) < 2) {
			a.startnextPuzzle();
		}
		// Eight swaps of cells 0 and 1 cancel out. The board is left as it was, with eight moves
		// counted, and solve's two or more drags push the total past level 1's limit of 7.
		for (int i = 0; i < 8; i++) {
			drag(cells(a), 0, 1);
		}
		solve(a);
		assertEquals("No star", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.star)).getText().toString());
		assertFalse(new DatabaseManager(a).getStarLevel(0));
	}

	@Test
	public void nextNeedsASolvedLevel() {
		Smuzzle a = start().get();
		// While the level is unsolved, nonext only shows a toast and the level stays.
		click(a.findViewById(R.id.nonext));
		assertEquals("Solve this puzzle to unlock a new level", ShadowToast.getTextOfLatestToast());
		assertEquals("Level: 1 of 115", text(a, R.id.guilevel));
		// Saved at level 2 with three levels solved, next moves on to level 3.
		a = startSaved(2, 3).get();
		click(a.findViewById(R.id.next));
		assertEquals("Level: 3 of 115", text(a, R.id.guilevel));
	}

	@Test
	public void peekThenOneAdOfferPerLevelStart() {
		Smuzzle a = start().get();
		// The single peek opens the preview, uses up the count and shows nopreview.
		click(a.findViewById(R.id.preview));
		assertTrue(ShadowDialog.getLatestDialog() instanceof previewDialog);
		assertEquals("Peek: 0", text(a, R.id.preview));
		assertEquals(View.VISIBLE, a.findViewById(R.id.nopreview).getVisibility());
		click(a.findViewById(R.id.nopreview));
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("2 more peeks", shadowOf(offer).getTitle());
		// Accepting the offer grants two peeks.
		click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("Peek: 2", text(a, R.id.preview));
		click(a.findViewById(R.id.preview));
		click(a.findViewById(R.id.preview));
		click(a.findViewById(R.id.nopreview));
		// Once those two are spent, nopreview opens no new offer, since the latest alert is still
		// the old one, and only shows a toast.
		assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("No more peeks available in this level", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuTogglesSoundRestartsAndOpensLinks() throws Exception {
		Smuzzle a = start().get();
		click(a.findViewById(R.id.menu));
		menuItem(a, Smuzzle.MENU_SOUND);
		assertTrue(SoundManager.getMute());
		// Muting must also be stored as muteSound in the savegame preferences.
		assertTrue(a.getSharedPreferences("savegame", Context.MODE_PRIVATE).getBoolean("muteSound", false));
		// One move first, so the restart's reset to zero can be seen.
		drag(cells(a), 0, 1);
		menuItem(a, Smuzzle.MENU_RESHUFFLE);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Restart this Level", shadowOf(ask).getTitle());
		click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("Moves: 0", text(a, R.id.guimoves));
		menuItem(a, Smuzzle.MENU_MORE);
		// More and Quit each start a view activity. The test reads the data of the next intent
		// started.
		assertEquals("market://search?q=pub:Example+Studio", shadowOf(a).getNextStartedActivity().getDataString());
		menuItem(a, Smuzzle.MENU_QUIT);
		assertEquals("http://privacy.example/policy", shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	@Config(qualifiers = "large")
	public void menuOnATabletIsTheContextMenu() {
		Smuzzle a = start().get();
		click(a.findViewById(R.id.menu));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals("Sound Off", ShadowToast.getTextOfLatestToast());
		assertTrue(SoundManager.getMute());
	}

	@Test
	public void backAsksAndQuitFinishes() {
		Smuzzle a = start().get();
		// Back needs both down and up. It only asks, and the activity finishes after the positive
		// button.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit", shadowOf(quit).getTitle());
		assertFalse(a.isFinishing());
		click(quit.getButton(DialogInterface.BUTTON_POSITIVE));
		assertTrue(a.isFinishing());
	}

	@Test
	public void rateDialogOnTheFourthStart() {
		for (int i = 0; i < 3; i++) {
			// Three full create-to-destroy runs come before this one, so the rate prompt appears
			// on the fourth start.
			start().pause().stop().destroy();
		}
		// Clears the dialogs of earlier runs so that the latest dialog is the one from this start.
		ShadowDialog.reset();
		Smuzzle a = start().get();
		Dialog rate = ShadowDialog.getLatestDialog();
		assertTrue(rate instanceof RateDialog);
		click(rate.findViewById(R.id.rate));
		assertEquals("market://details?id=com.dravatra.fighter", shadowOf(a).getNextStartedActivity().getDataString());
		assertFalse(rate.isShowing());
	}

	@Test
	public void secondStartResumesLevelSoundAndOpenLevels() throws Exception {
		ActivityController<Smuzzle> first = start();
		menuItem(first.get(), Smuzzle.MENU_SOUND);
		solve(first.get());
		click(ShadowDialog.getLatestDialog().findViewById(R.id.next));
		first.pause().stop().destroy();
		// Clears only the flag in memory, so a true value after restart has to come from what the
		// first run stored.
		SoundManager.setMute(false);
		ShadowDialog.reset();
		Smuzzle a = start().get();
		assertEquals("Level: 2 of 115", text(a, R.id.guilevel));
		// A resumed game shows no instructions dialog.
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(SoundManager.getMute());
		menuItem(a, Smuzzle.MENU_LEVEL);
		// One level solved in the first run is passed on as unlockedlevels 1.
		assertEquals(1, shadowOf(a).getNextStartedActivityForResult().intent.getIntExtra("unlockedlevels", -1));
	}

	@Test
	public void pastTheLastLevelShowsTheEndAndStays() throws Exception {
		// Next at the last level shows the end dialog and keeps level 115 on screen and in the
		// saved preferences.
		Smuzzle a = startSaved(115, 115).get();
		click(a.findViewById(R.id.next));
		assertTrue(ShadowDialog.getLatestDialog() instanceof endDialog);
		assertEquals("Level: 115 of 115", text(a, R.id.guilevel));
		assertEquals(115, a.getSharedPreferences("savegame", Context.MODE_PRIVATE).getInt("currentphotogui", 0));
		// Reads the private static pool by reflection so that its shadow can report which sounds
		// were played.
		Field pool = SoundManager.class.getDeclaredField("mSoundPool");
		pool.setAccessible(true);
		assertTrue(shadowOf((SoundPool) pool.get(null)).wasResourcePlayed(R.raw.gamefinished));
	}

	@Test
	public void instructionsFromTheMenuCountTheStars() {
		Smuzzle a = start().get();
		// Keys 0 and 114 are the first and last of the 115 levels, and both must be counted.
		new DatabaseManager(a).setStarLevel(0, true);
		new DatabaseManager(a).setStarLevel(114, true);
		menuItem(a, Smuzzle.MENU_STAR);
		Dialog stars = ShadowDialog.getLatestDialog();
		assertTrue(stars instanceof starDialog);
		assertTrue(((TextView) stars.findViewById(R.id.message)).getText().toString().endsWith("Stars: 2 of 115"));
	}

	@Test
	public void bannerStaysInItsSlotAcrossPauseAndResume() {
		ActivityController<Smuzzle> controller = start();
		LinearLayout ad = (LinearLayout) controller.get().findViewById(R.id.ad);
		// The banner held in AdIDManager.adviewLayout is the ad slot's only child, before and
		// after a pause and resume.
		assertSame(AdIDManager.adviewLayout, ad.getChildAt(0));
		controller.pause().resume();
		assertSame(AdIDManager.adviewLayout, ad.getChildAt(0));
		assertEquals(1, ad.getChildCount());
	}

	@Test
	public void levelSelectorPlaysAnOpenLevelAndRefusesALockedOne() {
		// Level 3 with 10 solved, so levels up to 11 are open.
		Smuzzle a = startSaved(3, 10).get();
		click(a.findViewById(R.id.menu));
		menuItem(a, Smuzzle.MENU_LEVEL);
		Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
		WallpaperSelector selector = Robolectric.buildActivity(WallpaperSelector.class, request).setup().get();
		GridView grid = selector.findViewById(R.id.grid);
		assertEquals(115, grid.getAdapter().getCount());
		// Position 11 is level 12, past the open limit of 10 + 1 = 11, so it is refused.
		grid.performItemClick(null, 11, 12);
		assertEquals("Level 12 is locked", ShadowToast.getTextOfLatestToast());
		assertFalse(selector.isFinishing());
		grid.performItemClick(null, 10, 11);
		assertTrue(selector.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
		// Hands the selector's result back to Smuzzle as the system would after the selector
		// finishes.
		shadowOf(a).receiveResult(request, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
		assertEquals("Level: 11 of 115", text(a, R.id.guilevel));
		// Level 11 is in the 5x5 tier, so the board has 25 cells.
		assertEquals(25, cells(a).size());
		assertEquals("Moves: 0", text(a, R.id.guimoves));
	}

	@Test
	public void gridAndStarLimitFollowTheLevelTiers() {
		// Each row holds a level, the board side and the star limit. Pairs on each side of a tier
		// edge, such as 10 and 11, fix where the side and the limit change.
		int[][] tiers = { { 5, 3, 7 }, { 6, 4, 14 }, { 10, 4, 14 }, { 11, 5, 23 }, { 50, 5, 23 },
				{ 51, 6, 34 }, { 80, 6, 34 }, { 81, 7, 47 } };
		for (int[] tier : tiers) {
			Smuzzle a = startSaved(tier[0], tier[0]).get();
			assertEquals("level " + tier[0], tier[1] * tier[1], cells(a).size());
			assertEquals("level " + tier[0], tier[2] + "=", text(a, R.id.countStar));
		}
	}

	@Test
	public void totalStarCountsLevelsZeroToMaxInclusive() {
		DatabaseManager stars = new DatabaseManager(RuntimeEnvironment.getApplication());
		stars.setStarLevel(0, true);
		stars.setStarLevel(4, true);
		stars.setStarLevel(5, true);
		// getTotalStar(4) counts keys 0 to 4 inclusive. Keys 0 and 4 count, and key 5 lies past
		// the end, giving 2.
		assertEquals(2, stars.getTotalStar(4));
	}

	private static ActivityController<Smuzzle> start() {
		// setup runs the activity through create, start and resume and makes it visible.
		return Robolectric.buildActivity(Smuzzle.class).setup();
	}

	/** Starts on a game saved at the level, with levels up to unlocked solved. */
	private static ActivityController<Smuzzle> startSaved(int level, int unlocked) {
		// commit writes at once, so the saved level and solved count are in place before Smuzzle
		// reads them on create.
		RuntimeEnvironment.getApplication().getSharedPreferences("savegame", Context.MODE_PRIVATE).edit()
				.putInt("currentphotogui", level).putString("currentimagename", "image_" + level)
				.putInt("unlockedlevels", unlocked).putBoolean("firstgame", true).commit();
		return start();
	}

	private static String text(Activity a, int id) {
		// Trimmed so that assertions compare only the words shown.
		return ((TextView) a.findViewById(id)).getText().toString().trim();
	}

	private static void click(View view) {
		view.performClick();
		// Idling runs whatever the click posted before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void menuItem(Activity a, int id) {
		// Acts on the options item with this id directly, as choosing it would, without opening
		// the menu.
		a.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<ImageView> cells(Activity a) {
		TableLayout board = a.findViewById(R.id.playfield);
		List<ImageView> cells = new ArrayList<ImageView>();
		// Rows are read top to bottom and cells left to right, so index = row × side + column, the
		// layout drag relies on.
		for (int i = 0; i < board.getChildCount(); i++) {
			TableRow row = (TableRow) board.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				cells.add((ImageView) row.getChildAt(j));
			}
		}
		return cells;
	}

	/** The piece that a cell holds: the cell it belongs in. */
	private static int piece(ImageView cell) throws Exception {
		// The touch listener of each cell reports, through getWinID, which cell its current piece
		// belongs in. The method is found on the listener's runtime class.
		Object listener = shadowOf(cell).getOnTouchListener();
		Method winID = listener.getClass().getMethod("getWinID");
		winID.setAccessible(true);
		return (Integer) winID.invoke(listener);
	}

	private static void touch(View cell, int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		cell.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Lifts the piece of one cell and drops it on another, as a finger does. */
	private static void drag(List<ImageView> cells, int from, int to) {
		// The board is square, so its side is the root of the cell count: 9 cells give 3.
		int size = (int) Math.round(Math.sqrt(cells.size()));
		ImageView cell = cells.get(from);
		int width = cell.getDrawable().getIntrinsicWidth(), height = cell.getDrawable().getIntrinsicHeight();
		touch(cell, MotionEvent.ACTION_DOWN, width / 2, height / 2);
		// A move before the release, as a finger makes.
		touch(cell, MotionEvent.ACTION_MOVE, width, height);
		// Offsets are relative to the pressed cell. From 4 to 0 on a 3x3 board is one column left
		// and one row up, so the drop lands at (-width/2, -height/2).
		touch(cell, MotionEvent.ACTION_UP, (to % size - from % size) * width + width / 2,
				(to / size - from / size) * height + height / 2);
	}

	/** The fewest swaps that solve the board: one fewer than the pieces of each cycle. */
	private static int swapsNeeded(List<ImageView> cells) throws Exception {
		// Example: cells holding pieces 1, 0, 2 form the cycles {0,1} and {2}, so 3 − 2 = 1 swap.
		int cycles = 0;
		boolean[] seen = new boolean[cells.size()];
		for (int i = 0; i < cells.size(); i++) {
			if (!seen[i]) {
				cycles++;
				// Follows each cell to the cell its piece belongs in, until it reaches a cell
				// already seen, which marks one whole cycle.
				for (int j = i; !seen[j]; j = piece(cells.get(j))) {
					seen[j] = true;
				}
			}
		}
		return cells.size() - cycles;
	}

	/** Puts every piece in its own cell, the last drop being the one that solves the board. */
	private static void solve(Smuzzle a) throws Exception {
		List<ImageView> cells = cells(a);
		boolean moved = false;
		for (int i = 0; i < cells.size(); i++) {
			int j = i;
			// Cells before i already hold their own pieces, so the piece for i is found at i or
			// later.
			while (piece(cells.get(j)) != i) {
				j++;
			}
			// Each drag swaps and sends piece i home, so the drags made equal swapsNeeded.
			if (j != i) {
				drag(cells, j, i);
				moved = true;
			}
		}
		// An already solved board still gets one release, cell 0 onto itself.
		if (!moved) {
			drag(cells, 0, 0);
		}
	}
}
