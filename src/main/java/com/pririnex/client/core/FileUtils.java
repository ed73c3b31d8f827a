/*
 * Two static file helpers. One reads a whole asset as text; the other gives the root of external
 * storage, where ImageService puts public screenshots.
 */
package com.pririnex.client.core;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	/**
	 * The whole asset as UTF-8 text.
	 */
	public static String loadAssets(Context context, String name) throws IOException {
		InputStream in = context.getAssets().open(name);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			// Decoding only once all bytes are in keeps a multi-byte character split across two
			// reads intact.
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	public static String getSDPATH() {
		return Environment.getExternalStorageDirectory().getPath();
	}
}
