/*
 * A thin wrapper over ImageCache. init hands it the context. Each construction is one request for
 * the url into the view, and the object itself holds nothing.
 */
package com.pririnex.client.net;

import android.content.Context;
import android.widget.ImageView;

import cn.trinea.android.common.service.impl.ImageCache;

/**
 * Loads an image URL (http, file, or file:///android_asset/ for the app's assets) into an
 * ImageView through the image cache: read off the main thread, set on it. Starts on construction.
 */
public class DownloadImageTask {

	public static void init(Context context) {
		ImageCache.init(context);
	}

	public DownloadImageTask(ImageView imageView, String url) {
		ImageCache.IMAGE_CACHE.get(url, imageView);
	}
}
