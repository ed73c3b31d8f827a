/*
 * Lists the groups fetched from ClientService in a grid, with one cell per group built by
 * GroupAdapter. Other screens open by starting ActivityTemplate with the class name of the
 * fragment to host and a title as extras. The list arrives in a callback that stores it in data,
 * sets the adapter and hides the loading view. A tap on a cell looks the group up in that same
 * list by position. The startGame menu item opens BattleFragment with a fixed title.
 */
package com.pririnex.client.game.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.common.service.impl.ImageCache;

import com.actionbarsherlock.view.MenuItem;
import com.pririnex.client.adapters.ObjectListAdapter;
import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.services.Callback;
import com.pririnex.client.game.services.StoreService;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.game.widgets.FragmentBase;
import com.pririnex.client.game.widgets.BattleFragment;

import java.util.List;

import pririnex.count.entity.分组;
import pririnex.service.ClientService;

/**
 * Shows the groups in a grid. Tapping a group opens 挑战列表面板 for that group inside ActivityTemplate,
 * and the startGame menu item opens BattleFragment there.
 */
public class 挑战面板 extends FragmentBase implements
		AdapterView.OnItemClickListener {
	GridView gridView;
	List<分组> data;
	LinearLayout flowLayout;

	@SuppressLint("ResourceAsColor")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the layout parameters set below are what make the view
		// fill its container.
		View view = inflater.inflate(R.layout.group_fragment, null);
		flowLayout = new LinearLayout(getActivity());
		gridView = (GridView) view.findViewById(R.id.listView);
		flowLayout.setOrientation(LinearLayout.VERTICAL);
		flowLayout.setBackgroundColor(R.color.red);
		gridView.setOnItemClickListener(this);
		view.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// data stays null until this callback runs; since the grid has no adapter before then, no
		// cell can be tapped earlier.
		ClientService.get().findGroupList(new Callback<List<分组>>() {
			@Override
			public void back(List<分组> list) {
				data = list;
				gridView.setAdapter(new GroupAdapter(data));
				hideLoading();
			}

		});
		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.startGame) {
			startGame();
		}

		return super.onOptionsItemSelected(item);
	}

	private void startGame() {
		Intent intent = new Intent(getActivity(), ActivityTemplate.class);
		intent.putExtra("fragment", BattleFragment.class.getName());
		intent.putExtra("title", "挑战");
		getActivity().startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// pos indexes the same list handed to GroupAdapter, so the tapped cell and the group
		// match; the group's id travels as the groupId extra.
		分组 group = data.get(pos);
		Intent intent = new Intent(getActivity(), ActivityTemplate.class);
		intent.putExtra("fragment", 挑战列表面板.class.getName());
		intent.putExtra("title", group.get名称());
		intent.putExtra("groupId", group.get分组ID());
		getActivity().startActivity(intent);
	}

	class GroupAdapter extends ObjectListAdapter<分组> {
		public GroupAdapter(List<分组> data) {
			super(data);
		}

		@Override
		public void updateView(分组 data, View view, int pos) {
			ImageView head = (ImageView) view.findViewById(R.id.head);
			TextView text = (TextView) view.findViewById(R.id.text);
			View footer = view.findViewById(R.id.footer);
			TextView levelView = (TextView) view.findViewById(R.id.levelView);
			levelView.setText(StoreService.classToLevel(data.get分组ID()));
			text.setText(data.get名称());
			// Both branches set the visibility of head and footer, so each binding alone decides
			// what is shown, whatever the view held before.
			if (data.get冠军() != null) {
				ImageCache.IMAGE_CACHE.get(data.get冠军().getHead(), head);
				head.setVisibility(View.VISIBLE);
				TextView memo = (TextView) view.findViewById(R.id.memo);
				// Cleared before appending, since append adds to any existing text; with a
				// champion nick A and a best score of 95, the memo reads "A(冠军)  95分".
				memo.setText("");
				memo.append(data.get冠军().getNick());
				memo.append("(冠军)  ");
				memo.append(data.get最高得分() + "分");
				footer.setVisibility(View.VISIBLE);
			} else {
				footer.setVisibility(View.GONE);
				head.setVisibility(View.GONE);
			}
		}

		@Override
		public int inflateView(int pos, View convertView) {
			return R.layout.group_item;
		}
	}
}
