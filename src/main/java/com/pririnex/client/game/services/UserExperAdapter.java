/*
 * Binds expressions to rows inflated from the large user item layout. Binding looks up the text
 * and image views and makes the row visible.
 */
package com.pririnex.client.game.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririnex.client.adapters.ObjectListAdapter;
import com.pririnex.client.game.suannihen.lib.R;

import java.util.List;

import pririnex.count.entity.表达式;

public class UserExperAdapter extends ObjectListAdapter<表达式> {
	
	public UserExperAdapter(List data) {
		super(data);
	}

	@Override
	public void updateView(表达式 data, View view, int pos) {
		TextView textView = (TextView)view.findViewById(R.id.text);
		ImageView imageView = (ImageView)view.findViewById(R.id.image);
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public int inflateView(int pos, View convertView) {
		// The same layout is used for every position, whatever the convertView.
		return R.layout.sns_user_b_item;
	}

}
