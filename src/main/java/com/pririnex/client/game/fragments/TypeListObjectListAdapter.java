/*
 * A pager adapter whose pages are each titled by the string at their position. On each page it
 * sets up a two-column grid and asks ClientService for the ranking list of the type chosen by that
 * page position. It then fills the grid with a RankingAdapter over the loaded list. The same list
 * is kept as the grid's tag, so an item tap can look up the tapped entry and pass its client id to
 * onUserHeadClick. onUserHeadClick and onLoad are empty here and can be overridden.
 */
package com.pririnex.client.game.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pririnex.client.adapters.ObjectPagerAdapter;
import com.pririnex.client.game.services.Callback;
import com.pririnex.client.game.services.RankingAdapter;
import com.pririnex.client.game.suannihen.lib.R;

import java.util.List;

import pririnex.count.entity.排行榜;
import pririnex.service.ClientService;

class TypeListObjectListAdapter extends ObjectPagerAdapter<String, View> implements
		AdapterView.OnItemClickListener {

	public TypeListObjectListAdapter(List<String> items) {
		super(items);
	}

	View.OnClickListener openUserInfoClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String data = (String) v.getTag();
			onUserHeadClick(data);
		}
	};

	protected void onUserHeadClick(String data) {
		
	}
	
	@Override
	public int inflateView(int pos, View convertView) {
		return R.layout.ranking_fragment_item;
	}

	@Override
	public void updateView(final String item, View view, final int position) {
		final GridView gridView = (GridView) view.findViewById(R.id.gridView);
		gridView.setNumColumns(2);
		gridView.setHorizontalSpacing(0);
		gridView.setVerticalSpacing(0);
		gridView.setOnItemClickListener(this);
		// Padding and spacing both use box_space, which replaces the zero spacing set just above.
		int sp =  view.getContext().getResources().getDimensionPixelSize(R.dimen.box_space);
		gridView.setPadding(sp, sp, sp, sp);
		gridView.setHorizontalSpacing(sp);
		gridView.setVerticalSpacing(sp);
		// The page position selects the ranking type to load.
		ClientService.get().findRanking(position, 0, new Callback<List<排行榜>>() {

			@Override
			public void back(List<排行榜> data) {
				gridView.setAdapter(new RankingAdapter(data));
				// onItemClick reads this tag back, so it must be the same list the RankingAdapter
				// was built from.
				gridView.setTag(data);
				onLoad();
			}
		});
		
		
		super.updateView(item, view, position);
	}

	public void onLoad() {
		
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return getData().get(position);
	}
	
	
	public void onTypeClick(String item) {
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {		
		// The tapped index maps straight into the tagged list, because the grid's adapter was
		// built over that list.
		@SuppressWarnings("unchecked")
		List<排行榜> data = (List<排行榜>) parent.getTag();
		排行榜 item = data.get(index);
		onUserHeadClick(item.getClientId());
	}
}
