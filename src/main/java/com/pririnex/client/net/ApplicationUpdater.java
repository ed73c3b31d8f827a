/*
 * Checks for a newer build. startUpdater posts, on the calling thread's looper, a delayed request
 * that sends the type. onBack compares the server's "version" with the installed versionCode and
 * shows a long toast only when the server's is higher.
 */
package com.pririnex.client.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

import com.pririnex.client.core.IBackEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server, after a delay, for the newest version and tells the player when it is newer
 * than the one installed.
 */
public class ApplicationUpdater implements IBackEvent {

	/** The check made when the application starts. */
	public static final int APP_START = 0;

	Context context;
	int type;

	public static void startUpdater(final Context context, int delay, final int type) {
		// new Handler() binds to the calling thread's looper, so startUpdater must be called from
		// a thread that has one, such as the main thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				ApplicationUpdater updater = new ApplicationUpdater();
				updater.context = context;
				updater.type = type;
				new ServiceAPI("cihui-mobile.php", "action=check-version&type=" + type, updater);
			}
		}, delay);
	}

	@Override
	public void onLoading() {
	}

	@Override
	public void onBack(JSONObject json) throws JSONException {
		try {
			int installed = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
			// A missing "version" reads as 0, which is never higher; with a server version of 12
			// and an installed version of 11, the toast shows.
			if (json.optInt("version", 0) > installed) {
				Toast.makeText(context, "有新版本，请到应用中心更新", Toast.LENGTH_LONG).show();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
