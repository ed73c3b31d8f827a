/*
 * Binds leaderboard entries to rows. Each row shows the user's head, nickname and the formatted
 * last-modified time. It also shows the best score and a rank number taken from the row's
 * position.
 */
package com.pririnex.client.game.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.common.service.impl.ImageCache;

import com.pririnex.client.adapters.ObjectListAdapter;
import com.pririnex.client.core.Utils;
import com.pririnex.client.game.suannihen.lib.R;

import java.util.List;

import pririnex.count.entity.排行榜;

public class RankingAdapter extends ObjectListAdapter<排行榜> {
	
	
	public RankingAdapter(List data) {
		super(data);
	}

	@Override
	public void updateView(排行榜 data, View view, int pos) {
		
		TextView nick = (TextView)view.findViewById(R.id.nickView);
		TextView label = (TextView)view.findViewById(R.id.labelView);
		TextView time = (TextView)view.findViewById(R.id.timeView);
		ImageView head = (ImageView)view.findViewById(R.id.head);
		TextView level = (TextView)view.findViewById(R.id.levelView);
		// The head is loaded from the user's head address through the shared image cache into the
		// ImageView.
		ImageCache.IMAGE_CACHE.get(data.get用户信息().getHead(), head);
		nick.setText(data.get用户信息().getNick());
		time.setText(Utils.formatDate(data.get修改时间()));
		label.setText("最好成绩 " + data.get最高分数() );
		view.setVisibility(View.VISIBLE);
		// The rank comes from list position, not from the entry, so the list must already be in
		// ranking order; position 0 shows "1".
		level.setText((pos+1)+"");
	}

	@Override
	public int inflateView(int pos, View convertView) {
		return R.layout.ranking_group_item;
	}

}
