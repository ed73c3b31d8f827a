package com.pririnex.client.net;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image URL (http, file, or file:///android_asset/ for the app's assets) into an
 * ImageView: read and decoded off the main thread, set on the main thread. Starts on construction.
 */
public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

	/**
	 * Loaded images by URL, so a grid that binds its cells again does not read them again. Made by
	 * init; before it every image is read.
	 */
	static LruCache<String, Bitmap> cache;

	static final String ASSET = "file:///android_asset/";

	ImageView imageView;
	String url;

	public static void init(Context context) {
		if (cache == null) {
			int memory = ((ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
			cache = new LruCache<String, Bitmap>(memory * 1024 * 1024 / 8) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					return value.getByteCount();
				}
			};
		}
	}

	public DownloadImageTask(ImageView imageView, String url) {
		this.imageView = imageView;
		this.url = url;
		Bitmap bitmap = cache == null ? null : cache.get(url);
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
		else
			executeOnExecutor(THREAD_POOL_EXECUTOR, url);
	}

	@Override
	protected Bitmap doInBackground(String... urls) {
		try {
			InputStream in = urls[0].startsWith(ASSET) ? imageView.getContext().getAssets()
					.open(urls[0].substring(ASSET.length())) : new URL(urls[0]).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap == null)
			return;
		if (cache != null)
			cache.put(url, bitmap);
		imageView.setImageBitmap(bitmap);
	}
}
