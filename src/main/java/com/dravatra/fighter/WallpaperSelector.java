/*
 * Shows a grid with one numbered cell per level, filled from three values in the launching
 * intent's extras. The adapter colours each cell as current, open or locked. The click handler
 * uses the same isOpen test, so a cell shown as locked is also refused. An open pick returns
 * RESULT_OK with the level's drawable id and number and finishes. A locked pick only shows a toast
 * and leaves the screen open.
 */
package com.dravatra.fighter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The level selector: one numbered cell per level. Levels up to one past the highest solved are
 * open; picking one returns its picture (resID) and number (photo) to Smuzzle.
 */
public class WallpaperSelector extends Activity {

	/**
	 * All three are set in onCreate before the adapter is attached, because the adapter reads them
	 * each time it counts or draws a cell.
	 */
	private int unlockedlevels, currentlevel, numberofpictures;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selector);
		Bundle bundle = getIntent().getExtras();
		unlockedlevels = bundle.getInt("unlockedlevels");
		currentlevel = bundle.getInt("currentlevel");
		numberofpictures = bundle.getInt("numberofpictures");
		SoundManager.setMute(bundle.getBoolean("mutesound"));
		GridView grid = findViewById(R.id.grid);
		grid.setAdapter(new LevelAdapter());
		grid.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Grid positions start at 0 and levels at 1, so position 10 is level 11.
				int level = position + 1;
				if (!isOpen(level)) {
					Toast.makeText(WallpaperSelector.this, "Level " + level + " is locked",
							Toast.LENGTH_SHORT).show();
					return;
				}
				SoundManager.playSound(SoundManager.PRESSBUTTON);
				Intent data = new Intent();
				// Finds the picture by name, image_ followed by the level. getIdentifier returns 0
				// when no drawable has that name.
				data.putExtra("resID", getResources().getIdentifier("image_" + level, "drawable",
						getPackageName()));
				data.putExtra("photo", level);
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}

	/** Levels up to one past the highest solved can be played. */
	private boolean isOpen(int level) {
		return level <= unlockedlevels + 1;
	}

	private class LevelAdapter extends BaseAdapter {
		public int getCount() {
			return numberofpictures;
		}

		public Object getItem(int position) {
			return position + 1;
		}

		public long getItemId(int position) {
			return position + 1;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			TextView cell = convertView == null ? new TextView(WallpaperSelector.this)
					: (TextView) convertView;
			int level = position + 1;
			cell.setText(String.valueOf(level));
			cell.setGravity(Gravity.CENTER);
			cell.setMinHeight(48);
			cell.setTextColor(Color.WHITE);
			// The current level is tested first, so it keeps its own colour even when it lies past
			// the open limit.
			cell.setBackgroundResource(level == currentlevel ? R.color.current
					: isOpen(level) ? R.color.open : R.color.locked);
			return cell;
		}
	}
}
