/*
 * Adds two menu actions to BattleFragment, and each one captures the app's screen through
 * ImageService and passes the image file to a send chooser. Help sends text built from the current
 * session's nick and a string resource, while share sends a fixed string resource instead. Both
 * run their work through handler after a delay rather than inside the menu callback.
 */
package com.pririnex.client.game.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.game.widgets.BattleFragment;
import com.pririnex.client.service.ImageService;

import java.io.File;
import java.io.IOException;

import pririnex.service.ClientConfig;

/**
 * BattleFragment with a menu for sharing a screenshot of the game or asking others for help.
 */
public class 比拼对战面板 extends BattleFragment {
	/**
	 * Created with the fragment, so its runnables run on the looper of the thread that creates it.
	 */
	Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this the play menu would not be inflated for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.play, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.shareMeAction) {
			onShareAction();
		} else if (item.getItemId() == R.id.helpMeAction) {
			onHelpAction();
		}
		return super.onOptionsItemSelected(item);
	}

	public void onHelpAction() {
		// The capture happens 300 ms after the tap; if ImageService throws IOException, no chooser
		// opens, the trace is printed and a short toast reports the failure.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				File screenCapture;
				try {
					screenCapture = ImageService.应用截图(getActivity(), "snh",
							false);
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("image/*");
					intent.putExtra(
							Intent.EXTRA_TEXT,
							"#新手#这个不会，"
									+ ClientConfig.getSessionInfo().getNick()
									+ "向大家求助了,帮俺过这一关吧 #算你狠# http://app.meizu.com/phone/apps/"
									+ getString(R.string.mzId));
					intent.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(screenCapture));
					// The image goes as a file URI in EXTRA_STREAM next to the text, and the
					// chooser title asks where to share.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(Intent.createChooser(intent, "分享到"));
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "截图失败", Toast.LENGTH_SHORT).show();
				}
			}
		}, 300);
	}

	public void onShareAction() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				File screenCapture;
				try {
					screenCapture = ImageService.应用截图(getActivity(), "snh",
							false);
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("image/*");
					intent.putExtra(Intent.EXTRA_TEXT,
							getString(R.string.app_share));
					intent.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(screenCapture));
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(Intent.createChooser(intent, "分享到"));
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "截图失败", Toast.LENGTH_SHORT).show();
				}
			}
		}, 300);
	}
}
