/*
 * Builds a dialog with no title from the win layout. It sets the picture and the name, then a star
 * line whose text and left icon both follow havestar, and puts every label in the given font. Each
 * button plays the press sound and dismisses the dialog before it calls the listener. The
 * nextLevel value is fixed at construction, not read at click time.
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
import android.widget.TextView;

/**
 * Shows the solved picture, its name and whether the level's star was won. Next hands the
 * boolean given here to ready(); Replay calls replay().
 */
public class winDialog extends Dialog {

	/**
	 * The caller implements this. Each click makes exactly one call, and it comes after the dialog
	 * has been dismissed.
	 */
	public interface ReadyListener {
		public void ready(boolean nextLevel);

		public void replay();
	}

	public winDialog(Context context, final boolean nextLevel, final ReadyListener readyListener,
			Typeface font, Bitmap image, String name, boolean havestar) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.win);
		((ImageView) findViewById(R.id.picture)).setImageBitmap(image);
		TextView title = findViewById(R.id.name);
		TextView star = findViewById(R.id.star);
		Button next = findViewById(R.id.next);
		Button replay = findViewById(R.id.replay);
		title.setText(name);
		star.setText(havestar ? "Star won" : "No star");
		star.setCompoundDrawablesWithIntrinsicBounds(havestar ? R.drawable.star : R.drawable.nostar,
				0, 0, 0);
		title.setTypeface(font);
		star.setTypeface(font);
		next.setTypeface(font);
		replay.setTypeface(font);
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SoundManager.playSound(SoundManager.PRESSBUTTON);
				// Dismissing before the callback keeps this dialog from staying above whatever the
				// listener starts next.
				dismiss();
				readyListener.ready(nextLevel);
			}
		});
		replay.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SoundManager.playSound(SoundManager.PRESSBUTTON);
				dismiss();
				readyListener.replay();
			}
		});
	}
}
