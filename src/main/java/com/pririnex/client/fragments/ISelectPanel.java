/*
 * The callbacks a select panel's pages use to build a grid: its columns, its key, the layouts for
 * filled and blank cells, and the cell binding.
 */
package com.pririnex.client.fragments;

import android.view.View;

/**
 * What SelectPanel's pages ask of the panel: the grid's columns, the cell layouts and how a cell
 * shows an item.
 */
public interface ISelectPanel<T> {

	int getNumCol();

	String getKey();

	int inflateView(int pos);

	int inflateBlankView(int pos);

	int updateView(View view, T data, int pos);
}
