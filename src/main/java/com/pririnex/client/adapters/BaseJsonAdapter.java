/*
 * Adapts a JSONArray to a list. getView asks createView for the row, then hands it and the array's
 * entry to updateView. A JSONException from updateView is only logged, and the row is returned as
 * far as it was filled. A null array counts as empty.
 */
package com.pririnex.client.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter over the objects of a JSONArray: each row is made by createView and filled by
 * updateView.
 */
public abstract class BaseJsonAdapter extends BaseAdapter {

	JSONArray data;

	public BaseJsonAdapter(JSONArray data) {
		this.data = data;
	}

	public void setData(JSONArray data) {
		this.data = data;
		// Replacing the array tells the list to redraw; changing the array in place does not.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.length();
	}

	@Override
	public JSONObject getItem(int position) {
		// optJSONObject gives null where the entry is not an object, so updateView may receive
		// null.
		return data.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = createView(position, convertView, parent);
		try {
			updateView(getItem(position), view, position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return view;
	}

	public abstract void updateView(JSONObject data, View view, int pos)
			throws JSONException;

	public abstract View createView(int position, View convertView,
			ViewGroup parent);
}
