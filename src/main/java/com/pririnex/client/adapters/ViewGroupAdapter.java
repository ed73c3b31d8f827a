/*
 * Builds a ViewGroup's children straight from a list, for short lists with no scrolling. apply
 * clears the group, then for each item inflates the layout inflateView names, fills it through
 * updateView, and adds it. getItemLayoutParams can replace each child's params. Call apply again
 * after changing the list.
 */
package com.pririnex.client.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Fills a ViewGroup with one child per object; apply() rebuilds the children.
 */
public abstract class ViewGroupAdapter<T> {

	ViewGroup view;
	List<T> data;

	public ViewGroupAdapter(ViewGroup view, List<T> data) {
		this.view = view;
		this.data = data;
	}

	public void apply() {
		// Clearing first lets apply run again without duplicating children.
		view.removeAllViews();
		for (int i = 0; i < getCount(); i++) {
			View child = getView(i, null, view);
			ViewGroup.LayoutParams params = getItemLayoutParams();
			// With null the child keeps the params inflate built from its XML.
			if (params == null) {
				view.addView(child);
			} else {
				view.addView(child, params);
			}
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View child = LayoutInflater.from(parent.getContext()).inflate(
				inflateView(position, convertView), parent, false);
		updateView(data.get(position), child, position);
		return child;
	}

	public int getCount() {
		return data == null ? 0 : data.size();
	}

	public List<T> getData() {
		return data;
	}

	public ViewGroup.LayoutParams getItemLayoutParams() {
		return null;
	}

	public abstract void updateView(T data, View view, int pos);

	public abstract int inflateView(int pos, View convertView);
}
