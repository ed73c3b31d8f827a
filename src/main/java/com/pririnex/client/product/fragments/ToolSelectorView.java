/*
 * Extends ToolListView for use as a list row. It asks for a height limit of Integer.MAX_VALUE
 * shifted right by two, so the size fits in the bits a MeasureSpec leaves beside its mode.
 */
package com.pririnex.client.product.fragments;

import android.content.Context;

/**
 * The row of a ToolListView holding the tools past its maxCount: a tool list of its own, where a
 * tap runs the tool with the same object.
 */
public class ToolSelectorView extends ToolListView {

	public ToolSelectorView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// As a row of another list it is measured without a height limit; it takes the height of
		// all its rows so every tool it holds shows.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
