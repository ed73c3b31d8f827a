/*
 * Shows the signed-in user's profile dialog. Head image, nick, score, silver, level and ranking
 * come from ClientConfig's session and login results, and there are buttons to sign in again, rate
 * the app or finish the activity. Three LinearLayouts are filled by three inner adapters from
 * ClientService calls: notices (Message), the user feed (用户动态) and the user's own answer records.
 * update() chains the calls: the notices load first, and only their callback starts the feed and
 * record requests. Each response callback returns early once the fragment has no activity. Head
 * taps open 用户信息面板 for a client id, and action buttons either run the message or start
 * ActivityTemplate hosting 比拼对战面板.
 */
package com.pririnex.client.game.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.service.impl.ImageCache;

import com.pririnex.client.adapters.ViewGroupAdapter;
import com.pririnex.client.core.Utils;
import com.pririnex.client.fragments.DialogTemplate;
import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.services.Callback;
import com.pririnex.client.game.services.StoreService;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.service.AppService;
import com.pririnex.lib.sns.entity.社交帐户;
import com.pririnex.lib.sns.fragment.帐户登录面板;

import java.util.List;

import pririnex.count.entity.做题记录摘要;
import pririnex.count.entity.用户动态;
import pririnex.count.entity.Message;
import pririnex.service.ClientConfig;
import pririnex.service.ClientService;

public class 个人战绩面板 extends DialogTemplate {
	/**
	 * These three containers are assigned in onCreateView before update() runs, and the request
	 * methods fill them.
	 */
	LinearLayout noticeList;
	LinearLayout logList;
	LinearLayout recordList;
	ScrollView sv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.person_fragment, null);
		sv = (ScrollView) view.findViewById(R.id.scrollView);
		Button exitButton = (Button) view.findViewById(R.id.exitSystemButton);
		Button commentButton = (Button) view.findViewById(R.id.commentButton);
		Button reloginButton = (Button) view.findViewById(R.id.reloginButton);
		noticeList = (LinearLayout) view.findViewById(R.id.notice_list);
		logList = (LinearLayout) view.findViewById(R.id.log_list);
		recordList = (LinearLayout) view.findViewById(R.id.my_record_list);

		ImageView head = (ImageView) view.findViewById(R.id.appHead);
		TextView appNick = (TextView) view.findViewById(R.id.appNickView);

		ImageCache.IMAGE_CACHE.get(ClientConfig.getSessionInfo().getHead(), head);
		appNick.setText(ClientConfig.getSessionInfo().getNick());
		head.setOnClickListener(openUserInfoClick);
		// openUserInfoClick casts this tag to String and uses it as the client id to show.
		head.setTag(ClientConfig.getSessionInfo().getClientId());

		int score = ClientConfig.getLoginResult().getScore();
		int silver = ClientConfig.getLoginResult().getSilver();
		int ranking = ClientConfig.getLoginResult().getRanking();
		TextView scoreView = (TextView) view.findViewById(R.id.scroeView);
		TextView silverView = (TextView) view.findViewById(R.id.silverView);
		TextView rankingView = (TextView) view.findViewById(R.id.rankingView);
		TextView levelView = (TextView) view.findViewById(R.id.levelView);
		// The number is turned into a String first, because TextView.setText(int) would treat an
		// int as a resource id.
		scoreView.setText("" + score);
		silverView.setText("" + silver);
		levelView.setText(StoreService.toLevel(ClientConfig.getLoginResult()
				.getLevel()));
		// Only a positive ranking is shown as a number: 12 shows "12", while 0 or below shows
		// "1000+".
		rankingView.setText(ranking > 0 ? "" + ranking : "1000+");

		reloginButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The activity is captured at click time so the Toast raised later in back() has a
				// context.
				final Context c = getActivity();

				帐户登录面板 user = new 帐户登录面板() {
					@Override
					public void back(社交帐户 t) {
						// The login panel's own handling runs first, then the returned account's
						// nickname is toasted.
						super.back(t);
						Toast.makeText(c, t.get昵称(), Toast.LENGTH_LONG).show();
					}
				};

				user.show(getFragmentManager(), "帐户登录面板");

			}
		});

		commentButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppService.getService(getActivity()).goComment(
						getString(R.string.mzId),
						getActivity().getPackageName());
			}
		});

		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This closes the whole hosting activity, not just this dialog.
				getActivity().finish();

			}
		});

		// The lists must already be assigned, because update() passes them to the request methods.
		update();
		return view;
	}

	// Scrolls to the bottom of the page.
	public void exit() {
		// ScrollView clamps the offset to its content, so this very large y lands at the last
		// content.
		sv.scrollTo(0, 999999999);
	}

	/**
	 * Any view using this listener must carry a String client id as its tag, or the cast fails.
	 */
	View.OnClickListener openUserInfoClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String data = (String) v.getTag();
			用户信息面板 userInfo = new 用户信息面板();
			userInfo.setClientId(data);
			userInfo.show(getFragmentManager(), "用户信息面板");
		}
	};

	/**
	 * Renders each Message into the notice list. The button's tag holds the whole item, while the
	 * head's tag holds only its client id.
	 */
	class GroupAdapter extends ViewGroupAdapter<Message> implements
			View.OnClickListener {

		View.OnClickListener openUserInfoClick = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String data = (String) v.getTag();
				用户信息面板 userInfo = new 用户信息面板();
				userInfo.setClientId(data);
				userInfo.show(getFragmentManager(), "用户信息面板");
			}
		};

		public GroupAdapter(ViewGroup view, List<Message> data) {
			super(view, data);
		}

		@Override
		public void updateView(Message data, View view, int pos) {
			ImageView head = (ImageView) view.findViewById(R.id.head);
			TextView nick = (TextView) view.findViewById(R.id.nick);
			TextView textView = (TextView) view.findViewById(R.id.textView);
			Button action = (Button) view.findViewById(R.id.action);
			// onClick below reads this tag back as a Message and calls execute() on it.
			action.setTag(data);
			action.setOnClickListener(this);
			nick.setText(data.get用户信息().getNick());
			TextView levelView = (TextView) view.findViewById(R.id.levelView);
			// The message label is shown in the same slot the other adapters use for the level.
			levelView.setText(data.getLabel());
			ImageCache.IMAGE_CACHE.get(data.get用户信息().getHead(), head);
			head.setOnClickListener(openUserInfoClick);
			head.setTag(data.get用户信息().getClientId());
			action.setText(data.getAction());
			textView.setText(data.getText());
		}

		@Override
		public ViewGroup.LayoutParams getItemLayoutParams() {
			// Each item spans the full width and wraps its height; the box_space top margin
			// separates the items.
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.topMargin = getResources().getDimensionPixelSize(
					R.dimen.box_space);
			return layout;
		}

		@Override
		public int inflateView(int pos, View convertView) {
			// All three adapters in this dialog inflate this same item layout.
			return R.layout.menu_message_item;
		}

		@Override
		public void onClick(View v) {
			Message data = (Message) v.getTag();
			data.execute();
		}

	}

	/**
	 * Renders feed entries; the caption and button label are chosen from the entry's category, and
	 * every button opens a battle against that entry's user.
	 */
	class GroupLogAdapter extends ViewGroupAdapter<用户动态> implements
			View.OnClickListener {

		View.OnClickListener openUserInfoClick = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String data = (String) v.getTag();
				用户信息面板 userInfo = new 用户信息面板();
				userInfo.setClientId(data);
				userInfo.show(getFragmentManager(), "用户信息面板");
			}
		};

		public GroupLogAdapter(ViewGroup view, List<用户动态> data) {
			super(view, data);
		}

		@Override
		public void updateView(用户动态 data, View view, int pos) {
			ImageView head = (ImageView) view.findViewById(R.id.head);
			TextView nick = (TextView) view.findViewById(R.id.nick);
			TextView textView = (TextView) view.findViewById(R.id.textView);
			TextView levelView = (TextView) view.findViewById(R.id.levelView);
			Button action = (Button) view.findViewById(R.id.action);
			action.setTag(data);
			action.setOnClickListener(this);
			head.setOnClickListener(openUserInfoClick);
			head.setTag(data.get用户信息().getClientId());
			levelView.setText(StoreService.classToLevel(data.get用户信息()
					.getLevel()));
			nick.setText(data.get用户信息().getNick());
			ImageCache.IMAGE_CACHE.get(data.get用户信息().getHead(), head);
			// Text and button label depend on the feed category.
			String text = "";
			// For 向用户挑战, 被用户挑战, 被用户超越, and any category not listed, the caption stays empty and
			// the button label stays null.
			String actionText = null;
			switch (data.get分类()) {
			case 用户动态.注册用户:
				text = "新手报道，多多关照";
				actionText = "查看";
				break;
			case 用户动态.每日登录:
				text = "开启新一天，一起玩吧";
				actionText = "挑战";
				break;
			case 用户动态.每日签到:
				text = "签到光荣";
				actionText = "查看";
				break;
			case 用户动态.邀请好友:
				text = "邀请好友，一起玩";
				actionText = "挑战";
				break;
			case 用户动态.向用户挑战:
				break;
			case 用户动态.被用户挑战:
				break;
			case 用户动态.被用户超越:
				break;
			case 用户动态.完成任务:
				text = "完成任务，一起来吧";
				actionText = "查看";
				break;
			case 用户动态.夺冠:
				text = "我是学霸，我怕谁";
				actionText = "挑战";
				break;
			case 用户动态.小组夺冠:
				text = "小组第一，哈哈";
				actionText = "挑战";
				break;
			case 用户动态.挑战成功:
				text = "挑战中赢了";
				actionText = "点赞";
				break;
			case 用户动态.挑战失败:
				text = "挑战输了，再接再厉";
				actionText = "鼓励";
				break;
			}
			action.setText(actionText);
			textView.setText(text);
		}

		@Override
		public ViewGroup.LayoutParams getItemLayoutParams() {
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.topMargin = getResources().getDimensionPixelSize(
					R.dimen.box_space);
			return layout;
		}

		@Override
		public int inflateView(int pos, View convertView) {
			return R.layout.menu_message_item;
		}

		@Override
		public void onClick(View v) {
			用户动态 data = (用户动态) v.getTag();
			// Whatever the button says, the tap starts a battle: its title is "挑战-" plus the nick,
			// and the user's client id goes under "ClientId".
			Intent intent = new Intent(getActivity(), ActivityTemplate.class);
			intent.putExtra("fragment", 比拼对战面板.class.getName());
			intent.putExtra("title", "挑战-" + data.get用户信息().getNick());
			intent.putExtra("ClientId", data.get用户信息().getClientId());
			getActivity().startActivity(intent);
		}
	}

	/**
	 * Renders the user's own answer records, each with a button that replays that record.
	 */
	class GroupRecordAdapter extends ViewGroupAdapter<做题记录摘要>
			implements View.OnClickListener {

		public GroupRecordAdapter(ViewGroup view, List<做题记录摘要> data) {
			super(view, data);

		}

		// Shows at most three records.
		@Override
		public int getCount() {
			// For example, 5 records give a count of 3, and 2 records stay 2.
			int c = super.getCount();
			return c > 3 ? 3 : c;
		}

		@Override
		public void updateView(做题记录摘要 data, View view, int pos) {
			ImageView head = (ImageView) view.findViewById(R.id.head);
			TextView nick = (TextView) view.findViewById(R.id.nick);
			TextView textView = (TextView) view.findViewById(R.id.textView);
			TextView levelView = (TextView) view.findViewById(R.id.levelView);
			Button action = (Button) view.findViewById(R.id.action);
			action.setTag(data);
			action.setOnClickListener(this);
			// The head is hidden, so records have no head tap handler.
			head.setVisibility(View.GONE);

			levelView.setText(StoreService.classToLevel(data.get用户信息()
					.getLevel()));
			// The nick slot shows the score with a 分 suffix, for example 87 becomes "87分".
			nick.setText(data.get得分() + "分");

			// The stored position gets 1 added, so position 0 shows as 第1名, followed by the
			// formatted creation date.
			String text = "第" + (data.get排行位置() + 1) + "名" + "  "
					+ Utils.formatDate(data.get创建时间());

			action.setText("查看");
			textView.setText(text);
		}

		@Override
		public ViewGroup.LayoutParams getItemLayoutParams() {
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.topMargin = getResources().getDimensionPixelSize(
					R.dimen.box_space);
			return layout;
		}

		@Override
		public int inflateView(int pos, View convertView) {
			return R.layout.menu_message_item;
		}

		@Override
		public void onClick(View v) {
			做题记录摘要 data = (做题记录摘要) v.getTag();
			Intent intent = new Intent(getActivity(), ActivityTemplate.class);
			intent.putExtra("fragment", 比拼对战面板.class.getName());
			intent.putExtra("title", "重新挑战");
			// The replay is identified by the record id and titled 重新挑战, instead of using a client
			// id.
			intent.putExtra("记录ID", data.get记录ID());
			getActivity().startActivity(intent);
		}

	}

	/**
	 * Asks for 5 messages for the current access id and calls callback with null once they are
	 * laid out. If the activity is already gone, callback is never called.
	 */
	public void requestNotice(final LinearLayout noticeList,
			final Callback callback) {
		ClientService.get().getTop(
				ClientConfig.getLoginResult().getAccessId(),
				5,
				new Callback<List<Message>>() {

					@Override
					public void back(List<Message> group) {
						// The panel may have closed before the answer came.
						if (getActivity() == null) return;
						new GroupAdapter(noticeList, group).apply();
						callback.back(null);
					}
				});
	}

	public void requestLog(final LinearLayout logList) {
		// Every feed callback replaces logList's content with a new GroupLogAdapter.
		ClientService.get().findUserLog(0, 0,
				new Callback<List<用户动态>>() {

					@Override
					public void back(List<用户动态> group) {
						if (getActivity() == null) return;
						new GroupLogAdapter(logList, group).apply();
					}
				});
	}

	public void requestRecord(final LinearLayout list) {
		// Fetches records for the current access id; GroupRecordAdapter then shows at most three.
		ClientService.get().findCountRecordByUser(
				ClientConfig.getLoginResult().getAccessId(),
				0,
				new Callback<List<做题记录摘要>>() {

					@Override
					public void back(List<做题记录摘要> group) {
						if (getActivity() == null) return;
						new GroupRecordAdapter(list, group).apply();
					}
				});
	}

	// Loads the notices first, then the feed and the records.
	public void update() {

		// If the notice callback returns early because the activity is gone, the feed and records
		// are never requested.
		requestNotice(noticeList, new Callback() {
			@Override
			public void back(Object result) {
				requestLog(logList);
				requestRecord(recordList);
			}
		});

	}
}
