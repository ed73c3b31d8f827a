/*
 * Turns a screenshot into a file. It draws the activity with takeScreenShot, saves it with savePic
 * as name.png, and turns savePic's null result into an IOException.
 */
package com.pririnex.client.service;

import android.app.Activity;

import com.pririnex.client.activitys.ActivityBase;
import com.pririnex.client.core.FileUtils;

import java.io.File;
import java.io.IOException;

public class ImageService {

	/**
	 * Saves what the activity shows as name.png, in external storage when 公开 is set, else in the
	 * app's cache.
	 */
	public static File 应用截图(Activity activity, String name, boolean 公开) throws IOException {
		File dir = 公开 ? new File(FileUtils.getSDPATH()) : activity.getCacheDir();
		File file = ActivityBase.savePic(ActivityBase.takeScreenShot(activity), new File(dir, name + ".png"));
		// savePic reports failure as null, and this turns it into an exception for callers.
		if (file == null) {
			throw new IOException("screenshot not saved: " + name);
		}
		return file;
	}
}
