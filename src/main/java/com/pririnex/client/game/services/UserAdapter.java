/*
 * Binds user infos to rows inflated from the large user item layout. Binding looks up the text and
 * image views and makes the row visible.
 */
package com.pririnex.client.game.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririnex.client.adapters.ObjectListAdapter;
import com.pririnex.client.game.suannihen.lib.R;

import java.util.List;

import pririnex.mobile.apis.entity.UserInfo;

public class UserAdapter extends ObjectListAdapter<UserInfo> {
	
	public UserAdapter(List data) {
		super(data);
	}

	@Override
	public void updateView(UserInfo data, View view, int pos) {
		TextView textView = (TextView)view.findViewById(R.id.text);
		ImageView imageView = (ImageView)view.findViewById(R.id.image);
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public int inflateView(int pos, View convertView) {
		// The same layout is used for every position.
		return R.layout.sns_user_b_item;
	}

}
