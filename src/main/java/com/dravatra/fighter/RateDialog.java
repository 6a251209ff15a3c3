/*
 * Builds a rating prompt from the rate layout. Both buttons play the press sound and dismiss the
 * dialog; the rate button first starts a view intent on this app's store page through the given
 * context.
 */
package com.dravatra.fighter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Asks for a rating: Rate opens the store page, Later closes.
 */
public class RateDialog extends Dialog {

	public RateDialog(final Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.rate);
		findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SoundManager.playSound(SoundManager.PRESSBUTTON);
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=com.dravatra.fighter"));
				// The context is final so this listener can still start the activity once the
				// constructor has returned.
				context.startActivity(intent);
				dismiss();
			}
		});
		findViewById(R.id.later).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SoundManager.playSound(SoundManager.PRESSBUTTON);
				dismiss();
			}
		});
	}
}
