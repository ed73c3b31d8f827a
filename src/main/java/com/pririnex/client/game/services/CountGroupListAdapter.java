/*
 * Binds expression summaries to list rows. Each row shows the expression text followed by "= ?".
 * If the summary has participants, the row also shows the record score, the fastest time, the
 * first participant's head and the remaining participants in a row of icons. Otherwise it shows a
 * prompt to set a record and hides the head. A click on the head sends the client id stored in its
 * tag to onUserHeadClick.
 */
package com.pririnex.client.game.services;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.common.service.impl.ImageCache;

import com.pririnex.client.adapters.ObjectListAdapter;
import com.pririnex.client.game.suannihen.lib.R;

import java.util.List;

import pririnex.count.entity.表达式摘要;
import pririnex.mobile.apis.entity.UserInfo;

public class CountGroupListAdapter extends ObjectListAdapter<表达式摘要> implements View.OnClickListener {

	
	/**
	 * A single listener is shared by every row; it reads the client id that updateView stored as
	 * the head view's tag.
	 */
	View.OnClickListener openUserInfoClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String userId = (String)v.getTag();
			onUserHeadClick(userId);
		}
	};
	
	
	public CountGroupListAdapter(List<表达式摘要> data) {
		super(data);
	}

	@Override
	public void updateView(表达式摘要 data, View view, int pos) {
		
		LinearLayout users = (LinearLayout)view.findViewById(R.id.users);
		TextView textView = (TextView)view.findViewById(R.id.text);
		TextView exper = (TextView)view.findViewById(R.id.exper);
		TextView time = (TextView)view.findViewById(R.id.timeView);
		ImageView head = (ImageView)view.findViewById(R.id.head);
		exper.setText(data.get文本() + " = ? ");
		// Rows are recycled, so each branch must overwrite or clear everything the other branch
		// may have left in the view.
		if(data.get参与者列表().size()>0){

			time.setText("纪录 "+data.get最高分数());
			time.append("分 ");
			
			// The stored fastest time is divided by 1000 and shown with the seconds label appended
			// next.
			time.append("\t最快 " + data.get最快时间()/1000);
			time.append("秒");
			
			UserInfo ui = data.get参与者列表().get(0);
			
			head.setOnClickListener(openUserInfoClick);
			// The tag carries the participant's client id to openUserInfoClick.
			head.setTag(ui.getClientId());
			
			ImageCache.IMAGE_CACHE.get(ui.getHead(), head);
			head.setVisibility(View.VISIBLE);
			
			// the first participant is already shown as the head image, so its slot gets an empty view
			new ViewGroupUserAdapter(users, data.get参与者列表(),
					R.layout.sns_user_icon_s_item){

						@Override
						public View getView(int position, View convertView,
								ViewGroup parent) {
							if (position == 0) {
								return new TextView(parent.getContext());
							} else {

								return super.getView(position, convertView, parent);
							}
						}

			}.apply();
		
		}else{

			time.setText("快来创造纪录吧");
			// Clears participant icons left by a recycled row that had participants.
			users.removeAllViews();
			// The placeholder image replaces any avatar left from a previous row before the head
			// is hidden.
			head.setImageResource(R.drawable.ic_social_person);
			head.setVisibility(View.GONE);
		}
		
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * Empty here, so a head click does nothing unless a subclass overrides this method.
	 */
	protected void onUserHeadClick(String userId) {
		
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Every position uses the same row layout, whatever the convertView.
	 */
	@Override
	public int inflateView(int pos, View convertView) {
		return R.layout.play_group_item;
	}

}
