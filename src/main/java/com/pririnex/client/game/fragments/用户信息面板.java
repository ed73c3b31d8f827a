/*
 * Shows one user's profile as an untitled dialog. The client id has to be set through setClientId
 * before the dialog is shown, because onCreateView passes it with the login's access id to
 * getUserInfo. Until the answer arrives, only a loading nick is shown and the divider is hidden.
 * The callback then fills the fields, keeps the nick in name and builds one row per record with
 * RecordAdapter. Each row's button starts 比拼对战面板 in ActivityTemplate against this user.
 */
package com.pririnex.client.game.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.common.service.impl.ImageCache;

import com.pririnex.client.adapters.ViewGroupAdapter;
import com.pririnex.client.core.Utils;
import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.services.Callback;
import com.pririnex.client.game.services.StoreService;
import com.pririnex.client.game.suannihen.lib.R;

import java.util.List;

import pririnex.count.entity.用户详细信息;
import pririnex.count.entity.记录;
import pririnex.service.ClientConfig;
import pririnex.service.ClientService;

/**
 * Dialog with the profile and records of the user whose client id it is given; a record's button
 * starts a challenge on that user.
 */
public class 用户信息面板 extends DialogFragment {
	String clientId;
	String name;

	public 用户信息面板() {
		setStyle(STYLE_NO_TITLE, getTheme());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		setStyle(STYLE_NO_TITLE, getTheme());
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.player_info_fragment, null);
		final LinearLayout recordList = (LinearLayout) view
				.findViewById(R.id.record_list);
		final LinearLayout logList = (LinearLayout) view
				.findViewById(R.id.log_list);
		final ImageView head = (ImageView) view.findViewById(R.id.appHead);
		final TextView appNick = (TextView) view.findViewById(R.id.appNickView);
		final View dividView = view.findViewById(R.id.dividView);
		final TextView scoreView = (TextView) view.findViewById(R.id.scroeView);
		final TextView silverView = (TextView) view
				.findViewById(R.id.silverView);
		final TextView rankingView = (TextView) view
				.findViewById(R.id.rankingView);
		final TextView levelView = (TextView) view.findViewById(R.id.levelView);
		// Hidden until the user details arrive, then shown in the callback together with the
		// filled fields.
		dividView.setVisibility(View.GONE);
		appNick.setText("用户加载中...");
		ClientService.get().getUserInfo(
				ClientConfig.getLoginResult().getAccessId(),
				getClientId(),
				new Callback<用户详细信息>() {

					@Override
					public void back(final 用户详细信息 detail) {
						// The dialog may have closed before the answer came.
						if (getActivity() == null) return;
						dividView.setVisibility(View.VISIBLE);
						ImageCache.IMAGE_CACHE.get(detail.get头像(), head);
						name = detail.get昵称();
						appNick.setText(detail.get昵称());
						scoreView.setText(detail.get积分() + "");
						silverView.setText(detail.get金币() + "");
						levelView.setText(StoreService.toLevel(detail
								.get学历()));
						// A rank above zero is shown as is, so 12 gives "12"; zero or less is
						// shown as "1000+".
						rankingView.setText(detail.get排行() > 0 ? detail
								.get排行() + "" : "1000+");
						// Rows are created only here, after name is set, so a row's button always
						// has a nick for its title.
						new RecordAdapter(recordList, detail.getRecord())
								.apply();
					}
				});
		return view;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	class RecordAdapter extends ViewGroupAdapter<记录> implements
			View.OnClickListener {
		public RecordAdapter(ViewGroup view, List<记录> data) {
			super(view, data);
		}

		@Override
		public void updateView(记录 data, View view, int pos) {
			ImageView headView = (ImageView) view.findViewById(R.id.head);
			TextView textView = (TextView) view.findViewById(R.id.textView);
			TextView timeView = (TextView) view.findViewById(R.id.timeView);
			TextView numView = (TextView) view.findViewById(R.id.numView);
			Button action = (Button) view.findViewById(R.id.action);
			action.setTag(data);
			action.setOnClickListener(this);
			// 排名 counts from zero, so 得分 80 with 排名 0 reads "得分：80分 第1名".
			textView.setText("得分：" + data.get得分() + "分" + " 第"
					+ (data.get排名() + 1) + "名");
			timeView.setText(Utils.formatDate(data.get时间()));
			TextView levelView = (TextView) view.findViewById(R.id.levelView);
			// The row number is the one-based position, so the first record shows 1.
			numView.setText((pos + 1) + "");
			levelView.setText(StoreService.classToLevel(data.get分组()));
		}

		@Override
		public ViewGroup.LayoutParams getItemLayoutParams() {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Each row gets a top margin of box_space and fills the list's width.
			params.topMargin = getResources().getDimensionPixelSize(
					R.dimen.box_space);
			return params;
		}

		@Override
		public int inflateView(int pos, View convertView) {
			return R.layout.user_record_item;
		}

		@Override
		public void onClick(View v) {
			// Every row opens the same challenge against this dialog's user: the title is "挑战-"
			// plus the kept nick, and the client id goes in the ClientId extra.
			Intent intent = new Intent(getActivity(), ActivityTemplate.class);
			intent.putExtra("fragment", 比拼对战面板.class.getName());
			intent.putExtra("title", "挑战-" + name);
			intent.putExtra("ClientId", getClientId());
			getActivity().startActivity(intent);
		}
	}
}
