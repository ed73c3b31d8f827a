/*
 * Reads the app list from the bundled tomato_studio.json asset and shows each entry of its "apps"
 * array as an icon tile inside a FlowLayout. onCreateView parses the asset, copies the array into
 * a list and hands it to ItemAdapter, whose apply() fills the layout by calling inflateView and
 * updateView for each item.
 */
package com.pririnex.client.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.common.service.impl.ImageCache;

import com.pririnex.api.R;
import com.pririnex.client.adapters.ViewGroupAdapter;
import com.pririnex.client.core.FileUtils;
import com.pririnex.client.widgets.FlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppFragment extends DialogFragment {
	JSONObject studio;
	FlowLayout layout;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Parse errors and read failures are only printed to the log.
		try {
			studio = new JSONObject(FileUtils.loadAssets(getActivity(),
					"tomato_studio.json"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		layout = new FlowLayout(getActivity());
		// Entries are copied in array order; a malformed entry ends the copy at that point, and
		// the entries already added are kept.
		List<JSONObject> list = new ArrayList<JSONObject>();
		try {
			JSONArray apps = studio.getJSONArray("apps");
			for (int i = 0; i < apps.length(); i++) {
				list.add(apps.getJSONObject(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new ItemAdapter(layout, list).apply();
		return layout;
	}

	class ItemAdapter extends ViewGroupAdapter<JSONObject> {

		public ItemAdapter(ViewGroup view, List<JSONObject> data) {
			super(view, data);
		}

		/**
		 * JSON key whose value becomes the tile caption.
		 */
		public String name() {
			return "name";
		}

		@Override
		public int inflateView(int pos, View convertView) {
			return R.layout.display_icon_item;
		}

		@Override
		public void updateView(JSONObject json, View convertView, int position) {
			// An entry without a "head" key still gets a tile, but neither its image nor its
			// caption is filled in.
			if (json.has("head")) {
				ImageView head = (ImageView) convertView.findViewById(R.id.head);
				try {
					// ImageCache puts the image named by "head" into the view. A missing caption
					// key throws a JSONException, which skips setText.
					ImageCache.IMAGE_CACHE.get(json.getString("head"), head);
					TextView title = (TextView) convertView.findViewById(R.id.title);
					title.setText(json.getString(name()));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
