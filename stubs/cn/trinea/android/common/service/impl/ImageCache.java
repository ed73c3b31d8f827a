/*
 * Stand-in for the image cache of the trinea Android common library (not served by any
 * registry): loads an image URL (http, file or file:///android_asset/) into an ImageView off the
 * main thread, keeps the bitmaps in memory, and keeps the URLs it has loaded in shared
 * preferences so that saveDataToDb/loadDataFromDb restore the entries.
 */
package cn.trinea.android.common.service.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCache {

	public static final ImageCache IMAGE_CACHE = new ImageCache();

	static final String ASSET = "file:///android_asset/";

	Context context;
	final Map<String, Bitmap> bitmaps = new ConcurrentHashMap<String, Bitmap>();
	final ExecutorService loader = Executors.newFixedThreadPool(2);
	final Handler handler = new Handler(Looper.getMainLooper());

	public static void init(Context context) {
		IMAGE_CACHE.context = context.getApplicationContext();
	}

	/**
	 * Shows the cached bitmap at once, or loads it and shows it when it arrives; false when it
	 * had to be loaded.
	 */
	public boolean get(final String url, final ImageView view) {
		if (url == null || view == null) {
			return false;
		}
		Bitmap cached = bitmaps.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return true;
		}
		view.setTag(url);
		loader.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url);
				if (bitmap == null) {
					return;
				}
				bitmaps.put(url, bitmap);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(view.getTag())) {
							view.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
		return false;
	}

	Bitmap load(String url) {
		try {
			InputStream in = url.startsWith(ASSET) ? context.getAssets().open(
					url.substring(ASSET.length())) : new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Any connected network counts here, whereas the library also checks the network type against
	 * the types allowed for the cache, which this stub cannot set.
	 */
	public boolean checkIsNetworkTypeAllowed() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void saveDataToDb(Context context, String tag) {
		context.getSharedPreferences(tag, Context.MODE_PRIVATE).edit()
				.putStringSet("urls", new HashSet<String>(bitmaps.keySet())).commit();
	}

	/**
	 * Loads again the images saved under tag, so they are cached before they are asked for.
	 */
	public void loadDataFromDb(Context context, String tag) {
		Set<String> urls = context.getSharedPreferences(tag, Context.MODE_PRIVATE)
				.getStringSet("urls", new HashSet<String>());
		for (final String url : urls) {
			loader.execute(new Runnable() {
				@Override
				public void run() {
					Bitmap bitmap = load(url);
					if (bitmap != null) {
						bitmaps.put(url, bitmap);
					}
				}
			});
		}
	}
}
