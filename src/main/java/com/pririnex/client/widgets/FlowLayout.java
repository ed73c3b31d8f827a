/*
 * Flows children left to right and wraps to a new row when the next child would pass the width.
 * onMeasure and onLayout must apply the same wrap rule, or children would be placed outside the
 * rows that were measured. GONE children take no space.
 */
package com.pririnex.client.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children left to right, starting a new row when the next child does not fit.
 */
public class FlowLayout extends ViewGroup {

	public FlowLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// With no width limit, no child ever wraps, and everything goes in one row.
		boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
		int x = 0, y = 0, rowHeight = 0, maxWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			// For example, at width 100 with children 40, 40, 40: the third would end at 120, so
			// it starts a second row. The measured width is then 80, and the height is both rows'
			// heights added. x > 0 keeps a child wider than the layout from leaving an empty row
			// before it.
			if (bounded && x > 0 && x + w > width) {
				x = 0;
				y += rowHeight;
				rowHeight = 0;
			}
			x += w;
			rowHeight = Math.max(rowHeight, h);
			maxWidth = Math.max(maxWidth, x);
		}
		// resolveSize keeps the wanted size within the spec's limit.
		setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec),
				resolveSize(y + rowHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int x = 0, y = 0, rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			// This wraps against the width actually given, and positions are relative to this
			// layout.
			if (x > 0 && x + w > width) {
				x = 0;
				y += rowHeight;
				rowHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}
