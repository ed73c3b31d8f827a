/*
 * Lists the expression summaries of one group. The group comes from the launching intent's
 * "groupId" extra. ClientService.findCountList loads the list, which fills the ListView through a
 * CountGroupListAdapter and is also kept in `list` for row taps. Three paths start
 * ActivityTemplate hosting 比拼对战面板: a row tap and an item button each pass that item's 表达式ID, and
 * the startGame menu item passes the groupId. Each title is "挑战-" plus the launching intent's
 * title.
 */
package com.pririnex.client.game.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.services.Callback;
import com.pririnex.client.game.services.CountGroupListAdapter;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.game.widgets.FragmentBase;

import java.util.List;

import pririnex.count.entity.表达式摘要;
import pririnex.service.ClientService;

public class 挑战列表面板 extends FragmentBase implements
		AdapterView.OnItemClickListener {
	ListView listView;
	/**
	 * This stays null until the load callback, and onItemClick indexes into it; rows exist only
	 * after that callback sets the adapter.
	 */
	List<表达式摘要> list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// If the extra is missing, the group id is 0.
		setGroupId(getActivity().getIntent().getIntExtra("groupId", 0));
		View view = inflater.inflate(R.layout.play_list_fragment, null);
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setDividerHeight(0);
		listView.setOnItemClickListener(this);
		// Without this, onCreateOptionsMenu is not called and the startGame item never appears.
		setHasOptionsMenu(true);
		ClientService.get().findCountList(getGroupId(), 0,
				new Callback<List<表达式摘要>>() {

					@Override
					public void back(List<表达式摘要> data) {
						list = data;
						listView.setAdapter(new CountGroupListAdapter(data) {

							@Override
							protected void onUserHeadClick(String data) {
								用户信息面板 userInfo = new 用户信息面板();
								userInfo.setClientId(data);
								userInfo.show(getFragmentManager(), "用户信息面板");
							}

							@Override
							public void onClick(View v) {
								// The clicked view's tag must be a 表达式摘要, or this cast fails.
								表达式摘要 item = (表达式摘要) v
										.getTag();
								Intent intent = new Intent(getActivity(),
										ActivityTemplate.class);

								intent.putExtra("fragment",
										比拼对战面板.class.getName());
								intent.putExtra("title",
										"挑战-"
												+ getActivity().getIntent()
														.getStringExtra("title"));
								intent.putExtra("表达式ID",
										item.get表达式ID());
								getActivity().startActivity(intent);
							}

						});
						// The loading indicator is hidden only when the response arrives.
						hideLoading();
					}
				});
		return view;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	int groupId;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.startGame) {
			startGame();
		}
		// super is called even after startGame has run, and its result is returned.
		return super.onOptionsItemSelected(item);
	}

	private void startGame() {
		Intent intent = new Intent(getActivity(), ActivityTemplate.class);

		intent.putExtra("fragment", 比拼对战面板.class.getName());
		intent.putExtra("title",
				"挑战-" + getActivity().getIntent().getStringExtra("title"));

		intent.putExtra("groupId", getGroupId());

		getActivity().startActivity(intent);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.group, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		// The row index maps directly into the list the adapter was built from.
		表达式摘要 item = list.get(index);
		Intent intent = new Intent(getActivity(), ActivityTemplate.class);

		intent.putExtra("fragment", 比拼对战面板.class.getName());
		intent.putExtra("title",
				"挑战-" + getActivity().getIntent().getStringExtra("title"));

		intent.putExtra("表达式ID", item.get表达式ID());

		getActivity().startActivity(intent);

	}

}
