/*
 * Paints a progress bar behind its children. setPropress stores the percentage and redraws.
 */
package com.pririnex.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose background fills from the left to the given percentage.
 */
public class PropressLinearLayout extends LinearLayout {

	int propress;
	Paint paint = new Paint();

	public PropressLinearLayout(Context context) {
		this(context, null);
	}

	public PropressLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xff33b5e5);
		// ViewGroups skip onDraw by default, and this turns it back on.
		setWillNotDraw(false);
	}

	public void setPropress(int propress) {
		this.propress = propress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With width 300 and progress 40 the bar is 120 wide; values over 100 fill the whole
		// width. onDraw runs before the children are drawn, so they sit on top.
		canvas.drawRect(0, 0, getWidth() * Math.min(propress, 100) / 100f, getHeight(), paint);
		super.onDraw(canvas);
	}
}
