/*
 * Renders user infos as child views of a ViewGroup, using a layout id chosen by the caller. Each
 * child gets the user's head image and, where the layout has one, a nickname label.
 */
package com.pririnex.client.game.services;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.common.service.impl.ImageCache;

import com.pririnex.client.adapters.ViewGroupAdapter;
import com.pririnex.client.game.suannihen.lib.R;

import java.util.List;

import pririnex.mobile.apis.entity.UserInfo;

public class ViewGroupUserAdapter extends ViewGroupAdapter<UserInfo> {

	/**
	 * The caller's layout resource, set once in the constructor and returned for every position.
	 */
	int layoutId = 0;

	public ViewGroupUserAdapter(ViewGroup view, List<UserInfo> data,int id) {
		super(view, data);
		layoutId = id;
	}

	@Override
	public void updateView(UserInfo data, View view, int pos) {
		TextView label = (TextView) view.findViewById(R.id.text);
		ImageView head = (ImageView) view.findViewById(R.id.image);
		ImageCache.IMAGE_CACHE.get(data.getHead(), head);
		// The label is optional, so layouts that only show an icon also work.
		if(label!=null){
			label.setText(data.getNick());
		}
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public int inflateView(int pos, View convertView) {
		return layoutId;
	}

}
