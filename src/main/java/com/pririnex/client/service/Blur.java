/*
 * Box-blurs a bitmap copy in two one-dimensional passes, rows then columns, over one pixel array.
 * Together they give the mean over the square; near the edges the window is clipped.
 */
package com.pririnex.client.service;

import android.content.Context;
import android.graphics.Bitmap;

public class Blur {

	/**
	 * A blurred copy: each pixel becomes the mean of the square of side 2*radius+1 around it.
	 */
	public static Bitmap fastblur(Context context, Bitmap sentBitmap, int radius) {
		Bitmap bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pix = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);
		// The row pass: each of h lines is w pixels with step 1, and lines start w apart.
		blur(pix, w, h, radius, 1, w);
		// The column pass: each of w lines is h pixels with step w, and lines start 1 apart.
		blur(pix, h, w, radius, w, 1);
		bitmap.setPixels(pix, 0, w, 0, 0, w, h);
		return bitmap;
	}

	// Averages each of the lines of len pixels, step apart, over a window of 2*radius+1.
	private static void blur(int[] pix, int len, int lines, int radius, int step, int lineStep) {
		int[] line = new int[len];
		for (int l = 0; l < lines; l++) {
			int base = l * lineStep;
			for (int i = 0; i < len; i++) {
				// The line is copied first, because the writes below would otherwise feed
				// already-blurred values into later windows.
				line[i] = pix[base + i * step];
			}
			for (int i = 0; i < len; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The window is clipped at the ends: with radius 1, the row 10, 20, 60 becomes 15,
				// 30, 40.
				for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
					int c = line[k];
					a += c >>> 24;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
					n++;
				}
				// Integer division truncates, so each channel stays within 0 to 255.
				pix[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
			}
		}
	}
}
