/*
 * Adapts a List to a list view. Each getView inflates a new row from the layout id inflateView
 * returns, then lets updateView fill it from the item at that position. A null list counts as
 * empty, and setData swaps the list and asks for a redraw.
 */
package com.pririnex.client.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over objects: each row is inflated from inflateView and filled by updateView.
 */
public abstract class ObjectListAdapter<T> extends BaseAdapter {

	List<T> data;

	public ObjectListAdapter(List<T> data) {
		this.data = data;
	}

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public T getItem(int position) {
		// The list only asks for positions below getCount, so get stays in range.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View createView(int position, View convertView, ViewGroup parent) {
		// The parent supplies layout params but the row is not attached, because the list view
		// adds rows itself.
		return LayoutInflater.from(parent.getContext()).inflate(
				inflateView(position, convertView), parent, false);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = createView(position, convertView, parent);
		updateView(getItem(position), view, position);
		return view;
	}

	public abstract void updateView(T data, View view, int pos);

	public abstract int inflateView(int pos, View convertView);
}
