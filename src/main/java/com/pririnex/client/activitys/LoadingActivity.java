/*
 * A full-screen loading notice. show starts this activity with the text as its "text" extra. The
 * static current holds the instance whose onCreate ran last, so hide can finish it from anywhere.
 * hide only closes a screen that has already been created; called earlier, it finds current null
 * and does nothing.
 */
package com.pririnex.client.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pririnex.client.game.suannihen.lib.R;

/**
 * A loading screen with a line of text: show starts it over the caller, hide finishes it. The
 * push notifications open it too, with the default text.
 */
public class LoadingActivity extends Activity {

	static LoadingActivity current;

	public static void show(Activity activity, String text) {
		Intent intent = new Intent(activity, LoadingActivity.class);
		intent.putExtra("text", text);
		activity.startActivity(intent);
	}

	public static void hide() {
		if (current != null) {
			current.finish();
			current = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_layout);
		String text = getIntent().getStringExtra("text");
		// With no text extra, the layout's own text stays.
		if (text != null) {
			((TextView) findViewById(R.id.loading_text)).setText(text);
		}
		current = this;
	}

	@Override
	protected void onDestroy() {
		// Two quick shows make two screens, and current names the second; the first one's
		// onDestroy must leave it, or hide could not close the second.
		if (current == this) {
			current = null;
		}
		super.onDestroy();
	}
}
