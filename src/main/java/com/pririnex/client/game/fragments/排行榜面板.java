/*
 * Builds a tabbed ranking screen: four fixed tab titles go to an adapter for the view pager, and
 * the tab indicator is tied to that pager after the adapter is set. Tapping a user's head on any
 * list opens 用户信息面板 as a dialog for that client id.
 */
package com.pririnex.client.game.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.game.widgets.FragmentBase;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class 排行榜面板 extends FragmentBase {
	TabPageIndicator indicator;
	ViewPager viewPager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.ranking_fragment, null);
		indicator = (TabPageIndicator) view.findViewById(R.id.tab);
		viewPager = (ViewPager) view.findViewById(R.id.view_pager);
		List<String> tabs = new ArrayList<String>();
		tabs.add("学霸榜");
		tabs.add("学渣榜");
		tabs.add("新人榜");
		tabs.add("奋青榜");
		viewPager.setAdapter(new TypeListObjectListAdapter(tabs) {
			@Override
			public void onLoad() {
				hideLoading();
				super.onLoad();
			}

			@Override
			protected void onUserHeadClick(String clientId) {
				用户信息面板 userInfo = new 用户信息面板();
				userInfo.setClientId(clientId);
				userInfo.show(getFragmentManager(), "用户信息面板");
			}
		});
		indicator.setViewPager(viewPager);
		hideLoading();
		return view;
	}
}
