/*
 * Shows the items of a JSON array as list rows. The array comes from a given JSONArray or from the
 * "data" array of an asset file. createView inflates the row layout chosen by template, and
 * updateView fills its two text views from an item's "text" and "desc".
 */
package com.pririnex.client.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririnex.api.R;
import com.pririnex.client.core.FileUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SampleListAdapter extends BaseJsonAdapter {

	int template;

	public SampleListAdapter() {
		super(null);
	}

	public SampleListAdapter(Context context, String asset, int template) {

		super(null);
		// The asset must hold a JSON object with a "data" array. If reading or parsing fails, the
		// trace is printed and the null data given to super stays.
		try {
			this.setData(new JSONObject(FileUtils.loadAssets(context, asset))
					.getJSONArray("data"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.template = template;
	}

	public SampleListAdapter(JSONArray data, int template) {
		super(data);
		this.template = template;
	}

	@Override
	public void updateView(JSONObject data, View v, int pos)
			throws JSONException {
		TextView title = (TextView) v.findViewById(R.id.textView1);
		TextView desc = (TextView) v.findViewById(R.id.textView2);
		// getString throws JSONException when a key is missing, so every item needs both "text"
		// and "desc".
		title.setText(data.getString("text"));
		desc.setText(data.getString("desc"));
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each call inflates a new row.
		return View.inflate(parent.getContext(), this.template, null);

	}
}
