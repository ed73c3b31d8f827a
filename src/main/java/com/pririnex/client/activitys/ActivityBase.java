/*
 * Gives the game's activities empty ILoadingable hooks to override, plus two static helpers used
 * in turn. takeScreenShot draws the window's decor view into a new ARGB bitmap, and savePic writes
 * that bitmap to a file. savePic returns null instead of throwing when the write fails.
 */
package com.pririnex.client.activitys;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Base of the game's activities: loading states and screenshots.
 */
public class ActivityBase extends SherlockFragmentActivity implements ILoadingable {

	@Override
	public void nodata() {
	}

	@Override
	public void loading() {
	}

	@Override
	public void loadingOver() {
	}

	/**
	 * What the activity's window shows, drawn into a bitmap.
	 */
	public static Bitmap takeScreenShot(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// Before the first layout the decor view is 0x0, and a bitmap can't have a zero side, so
		// each side is at least 1.
		Bitmap bmp = Bitmap.createBitmap(Math.max(view.getWidth(), 1),
				Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bmp));
		return bmp;
	}

	/**
	 * Writes the bitmap to file (JPEG for .jpg, else PNG); null when it can't be written.
	 */
	public static File savePic(Bitmap bmp, File file) {
		try {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			// Only a lower-case .jpg name picks JPEG, so shot.JPG is written as PNG.
			bmp.compress(file.getName().endsWith(".jpg") ? Bitmap.CompressFormat.JPEG
					: Bitmap.CompressFormat.PNG, 90, out);
			out.close();
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
