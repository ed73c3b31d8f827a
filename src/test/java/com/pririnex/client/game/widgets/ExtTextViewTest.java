/*
 * Draws an ExtTextView with a red background into a bitmap the size of the view for each
 * orientation. It then samples four pixels near the corners to check which corner each orientation
 * leaves without background.
 */
package com.pririnex.client.game.widgets;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtTextViewTest {

	/** Corners top-left, top-right, bottom-right, bottom-left: 1 where the background shows. */
	static String corners(int orientation) {
		// The view is measured and laid out to exactly 100×30 so the bitmap and the sample points
		// line up with its bounds.
		ExtTextView view = new ExtTextView(RuntimeEnvironment.getApplication());
		view.setBackgroundColor(Color.RED);
		view.setOrientation(orientation);
		view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 100, 30);
		Bitmap bitmap = Bitmap.createBitmap(100, 30, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The points sit 5 px in from the sides and 2 or 3 px in from the top and bottom, inside
		// each corner. For example "1101" means only the bottom-right sample missed red.
		int[][] at = { { 5, 2 }, { 94, 2 }, { 94, 27 }, { 5, 27 } };
		StringBuilder sb = new StringBuilder();
		for (int[] p : at)
			sb.append(bitmap.getPixel(p[0], p[1]) == Color.RED ? 1 : 0);
		return sb.toString();
	}

	@Test
	public void eachOrientationCutsItsOwnCorner() {
		assertEquals("1101", corners(ExtTextView.LEFT_TOP));
		assertEquals("1011", corners(ExtTextView.LEFT_BOTTOM));
		assertEquals("1110", corners(ExtTextView.RIGHT_TOP));
		assertEquals("0111", corners(ExtTextView.RIGHT_BOTTOM));
	}
}
