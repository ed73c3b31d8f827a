/*
 * Gives a ViewPager one inflated page per list item. The page view itself serves as the pager's
 * key, so isViewFromObject compares by identity and destroyItem removes that same view. updateView
 * fills each page as it is built, and does nothing unless overridden.
 */
package com.pririnex.client.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter with one page per object, inflated from inflateView and filled by updateView.
 */
public abstract class ObjectPagerAdapter<T, V extends View> extends PagerAdapter {

	List<T> data;

	public ObjectPagerAdapter(List<T> data) {
		this.data = data;
	}

	public List<T> getData() {
		return data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The cast is unchecked: if the layout's root is not a V, the error shows up where a
		// subclass uses it as one.
		V view = (V) LayoutInflater.from(container.getContext()).inflate(
				inflateView(position, null), container, false);
		updateView(data.get(position), view, position);
		// The page is added to the container here, and destroyItem takes it out.
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public void updateView(T item, V view, int position) {
	}

	public abstract int inflateView(int pos, V convertView);
}
