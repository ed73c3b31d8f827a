/*
 * Renders expressions as child views of a given ViewGroup, each inflated from the play group item
 * layout. Each child wraps its content in width and fills the parent in height.
 */
package com.pririnex.client.game.services;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririnex.client.adapters.ViewGroupAdapter;
import com.pririnex.client.game.suannihen.lib.R;

import java.util.List;

import pririnex.count.entity.表达式;

public class UserGroupAdapter extends ViewGroupAdapter<表达式>  {

	public UserGroupAdapter(ViewGroup view, List data) {
		super(view, data);
	}

	@Override
	public ViewGroup.LayoutParams getItemLayoutParams() {
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void updateView(表达式 data, View view, int pos) {
		TextView countView = (TextView)view.findViewById(R.id.countView);
		view.setVisibility(View.VISIBLE);
		// The wrap-width, fill-height params are reapplied on every update so reused children keep
		// that size.
		view.setLayoutParams( new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public int inflateView(int pos, View convertView) {
		return R.layout.play_group_item;
	}

}
