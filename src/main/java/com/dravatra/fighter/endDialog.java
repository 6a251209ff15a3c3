package com.dravatra.fighter;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Shown when the player goes past the last level.
 */
public class endDialog extends instructionsDialog {

	public endDialog(Context context, Typeface font) {
		super(context, font);
		// Replaces the instructions text but keeps the same layout and OK button.
		message.setText("Congratulations! You have solved all " + Smuzzle.numberofpictures
				+ " levels.");
	}
}
