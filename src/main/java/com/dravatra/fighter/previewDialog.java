/*
 * Shows the given bitmap in a dialog with no title. Its close button, set in the given typeface,
 * dismisses it and plays the press sound only when mute is false.
 */
package com.dravatra.fighter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Shows the whole picture of the level until Close is pressed.
 */
public class previewDialog extends Dialog {

	public previewDialog(Context context, Bitmap image, Typeface font, final boolean mute) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.preview);
		((ImageView) findViewById(R.id.picture)).setImageBitmap(image);
		Button close = findViewById(R.id.close);
		close.setTypeface(font);
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// mute is captured when the dialog is built, so toggling the sound later does not
				// reach a dialog that is already open.
				if (!mute) {
					SoundManager.playSound(SoundManager.PRESSBUTTON);
				}
				dismiss();
			}
		});
	}
}
