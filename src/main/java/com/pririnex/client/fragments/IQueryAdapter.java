/*
 * A grid adapter's item lookup by cell and its selected index, with a refresh call.
 */
package com.pririnex.client.fragments;

/**
 * A grid adapter of SelectPanel: the item at a cell and the selected cell.
 */
public interface IQueryAdapter {

	Object getValue(int pos);

	void setCurrentItem(int index);

	int getCurrentItem();

	void notifyDataSetChanged();
}
