/*
 * Starts Smuzzle once with native graphics and prints its header labels, its peek label, the
 * board's rows and columns, and which dialog is showing. It then draws the window's decor view
 * into an ARGB bitmap and saves that as a PNG under target.
 */
package com.dravatra.fighter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The app's start on this host: `mvn -q test -Dtest=StartSmuzzle` starts Smuzzle through
 * Robolectric as a launcher would, prints what the screen shows and writes it to
 * target/smuzzle.png. Surefire's default run leaves this class out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSmuzzle {

	@Test
	public void start() throws Exception {
		Smuzzle smuzzle = Robolectric.buildActivity(Smuzzle.class).setup().get();
		TableLayout board = smuzzle.findViewById(R.id.playfield);
		for (int id : new int[] { R.id.title, R.id.guilevel, R.id.guimoves, R.id.countStar }) {
			System.out.println(((TextView) smuzzle.findViewById(id)).getText().toString().trim());
		}
		System.out.println(((TextView) smuzzle.findViewById(R.id.preview)).getText().toString().trim());
		System.out.println("Board: " + board.getChildCount() + " x "
				+ ((TableRow) board.getChildAt(0)).getChildCount());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Prints none both when no dialog was ever shown and when the latest one is closed.
		System.out.println("Dialog: " + (dialog != null && dialog.isShowing()
				? dialog.getClass().getSimpleName() : "none"));
		View screen = smuzzle.getWindow().getDecorView();
		// Sized from the decor view as laid out by setup; createBitmap throws if either side is
		// zero.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new android.graphics.Canvas(shot));
		// The target directory must exist. try-with-resources closes the file even when compress
		// fails.
		try (FileOutputStream out = new FileOutputStream("target/smuzzle.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/smuzzle.png");
	}
}
