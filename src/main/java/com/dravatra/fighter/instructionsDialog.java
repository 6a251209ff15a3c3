package com.dravatra.fighter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * How to play, closed by OK. starDialog and endDialog show their own text in the same layout.
 */
public class instructionsDialog extends Dialog {

	/**
	 * Protected so subclasses can replace or extend the text.
	 */
	protected TextView message;

	public instructionsDialog(Context context, Typeface font) {
		super(context);
		// Must come before setContentView; Android refuses window features once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.instructions);
		message = findViewById(R.id.message);
		Button ok = findViewById(R.id.ok);
		message.setTypeface(font);
		ok.setTypeface(font);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SoundManager.playSound(SoundManager.PRESSBUTTON);
				dismiss();
			}
		});
	}
}
