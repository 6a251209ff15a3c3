package com.dravatra.fighter;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The instructions, with the number of stars won so far.
 */
public class starDialog extends instructionsDialog {

	public starDialog(Context context, Typeface font) {
		super(context, font);
		// The star of level L is stored under L-1, so levels 1 to 115 are keys 0 to 114.
		int stars = new DatabaseManager(context).getTotalStar(Smuzzle.numberofpictures - 1);
		// Appends, so the instructions stay above the star count.
		message.append("\n\nStars: " + stars + " of " + Smuzzle.numberofpictures);
	}
}
