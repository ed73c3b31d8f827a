/*
 * Dialog shown after a round that reports the score of the BattleFragment given through setData.
 * On creation it shows the signed-in user's head, nick and level. Then, when the network is
 * allowed, it either marks a round with negative time as expired, or fills the fragment's 做题记录
 * with this round's data, submits it and counts the returned score up on screen. Both buttons
 * remove the panel and call the fragment's on提交成绩完毕: reset keeps the same question, and next
 * clears the question, client and record ids.
 */
package com.pririnex.client.game.widgets;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.service.impl.ImageCache;

import com.pririnex.client.adapters.ObjectListAdapter;
import com.pririnex.client.fragments.DialogTemplate;
import com.pririnex.client.game.services.Callback;
import com.pririnex.client.game.services.StoreService;
import com.pririnex.client.game.suannihen.lib.R;
import com.tencent.android.tpush.XGPushConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import pririnex.count.entity.做题记录;
import pririnex.count.entity.对手信息;
import pririnex.count.entity.提交记录结果;
import pririnex.mobile.apis.entity.UserInfo;
import pririnex.service.ClientConfig;
import pririnex.service.ClientService;

public class ScorePanel extends DialogTemplate {
	ListView players;
	TextView nickView;
	ImageView headImage;
	TextView levelView;
	TextView scoreView;
	
	View footer;
	/**
	 * Must be set through setData before onCreateView, which reads it at once.
	 */
	BattleFragment data;
	Button resetButton;
	Button nextButton;
	View holder;
	int press;
	public ScorePanel() {
		setStyle(STYLE_NO_TITLE, getTheme());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.play_score_fragment, null);
		nickView = (TextView) view.findViewById(R.id.nick);
		levelView = (TextView) view.findViewById(R.id.levelView);
		scoreView = (TextView) view.findViewById(R.id.score);
		headImage = (ImageView) view.findViewById(R.id.head);
		footer = view.findViewById(R.id.footer);
		holder = view.findViewById(R.id.holder);
		resetButton = (Button) view.findViewById(R.id.resetButton);
		nextButton = (Button) view.findViewById(R.id.nextButton);
		resetButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The id has to be stored before on提交成绩完毕 runs, so the following 请求表达式 fetches
				// this question again.
				getFragmentManager().beginTransaction().remove(ScorePanel.this).commit();
				data.set表达式ID(data.get表达式().get表达式ID());
				data.on提交成绩完毕();
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With all three ids cleared, 请求表达式 falls to the group branch, or to the access id
				// when groupId is still negative.
				data.setClientId(null);
				data.set记录ID(null);
				data.set表达式ID(null);
				getFragmentManager().beginTransaction().remove(ScorePanel.this).commit();
				data.on提交成绩完毕();
			}
		});
		// The result area and list stay hidden until the expired view or the submit callback fills
		// them.
		holder.setVisibility(View.GONE);
		players = (ListView) view.findViewById(R.id.listView);
		players.setVisibility(View.GONE);

		ImageCache.IMAGE_CACHE.get(ClientConfig.getSessionInfo().getHead(), headImage);
		levelView.setText(StoreService.classToLevel(ClientConfig.getLoginResult().getLevel()));
		
		nickView.setText(ClientConfig.getSessionInfo().getNick());
		if (ImageCache.IMAGE_CACHE.checkIsNetworkTypeAllowed()) {
			// A negative time takes the expired path, which submits nothing.
			if(getData().getTime()<0){
				showExpiredScore();
			}else{
				submitScore();
			}
		} else {
			// With no network nothing is submitted and the panel closes.
			Toast.makeText(getActivity(), "当前无网络，不能提交成绩", Toast.LENGTH_LONG).show();
			dismiss();
		}
		return view;
	}

	private void showExpiredScore() {
		loading();
		holder.setVisibility(View.VISIBLE);
		scoreView.setText("未按时完成");
		scoreView.setTextSize(16);
		players.setAdapter(new PlayerInfoAdapter(getData()
				.get操作记录()));
		players.setVisibility(View.VISIBLE);
		footer.setVisibility(View.VISIBLE);
		loadingOver();
	}

	/**
	 * Reuses the fragment's own 做题记录, so every field that could linger from an earlier round is
	 * overwritten here.
	 */
	private void submitScore() {
		loading();
		UserInfo userInfo = new UserInfo();
		userInfo.setNick(ClientConfig.getSessionInfo().getNick());
		userInfo.setHead(ClientConfig.getSessionInfo().getHead());
		userInfo.setClientId(XGPushConfig.getToken(getActivity()));
		final 做题记录 answerRecord = data.get做题记录();
		answerRecord.setEnable(true);
		// A fresh UUID for each submission gives a replayed question its own record id.
		answerRecord.set记录ID(UUID.randomUUID().toString());
		answerRecord.set用时(data.getTime());
		answerRecord.set操作记录(data.getRecords());
		answerRecord.set表达式ID(data.get表达式().get表达式ID());
		// A new list each time keeps opponents from earlier rounds out; only records whose
		// isEnable is true become 对手信息 entries.
		answerRecord.set对手列表(new ArrayList<对手信息>());
		for (做题记录 ar : data.get操作记录()) {
			if (ar.isEnable()) {
				对手信息 it = new 对手信息();
				it.setClientId(ar.getClientId());
				it.setHead(ar.get用户信息().getHead());
				it.setNick(ar.get用户信息().getNick());
				it.set记录ID(ar.get记录ID());
				it.set得分(ar.get得分());
				answerRecord.get对手列表().add(it);
			}
		}
		ClientService
				.get()
				.submitCountRecord(
						ClientConfig.getLoginResult().getAccessId(),
						answerRecord,
						new Callback<提交记录结果>() {

							@Override
							public void back(final 提交记录结果 result) {
								holder.setVisibility(View.VISIBLE);
								displayResult(result);
								loadingOver();
							}
						});
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		setStyle(STYLE_NO_TITLE, getTheme());
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Counts the shown score up in 100 steps of 20 ms, about 2 s. For a score of 250 it shows 151
	 * through 250. The opponent list and footer appear on the last step.
	 */
	protected void displayResult(final 提交记录结果 result) {
		// The Handler binds to the looper of the thread that calls displayResult. The worker
		// sleeps 20 ms per step and posts each text change through it, so the views are touched
		// only on that thread.
		final Handler handler = new Handler();
		new Thread(new Runnable() {

			
			@Override
			public void run() {
				for(int i=0;i<100;i++){
					final int step=i;
					 try {  
						 Thread.sleep(20);
						 handler.post(new Runnable() {
							
							@Override
							public void run() {
								// Shows 得分 - 99 + step and ends exactly on the score at step 99; a
								// score of 30 starts at -69.
								ScorePanel.this.scoreView.setText(""+(result.get得分()-99+step));
								if(step==99){
									players.setAdapter(new PlayerInfoAdapter(getData()
											.get操作记录()));
									players.setVisibility(View.VISIBLE);
									footer.setVisibility(View.VISIBLE);
								}
							}
						});
					    } catch (InterruptedException ie) { 
					    	// An interrupted sleep is printed, and the loop goes on to the next
					    	// step.
					    	ie.printStackTrace();
					    } 
				}
				
			}
		}).start();
	}

	public void submit(StoreService ss) {
	}

	protected void 提交测试记录() {
		StoreService.getService(getActivity());

	}

	private void onSubmitFinished() {
		loadingOver();
	}

	public BattleFragment getData() {
		return data;
	}

	public void setData(BattleFragment data) {
		this.data = data;
	}

	/**
	 * Fills each row from one 做题记录: its user's head through ImageCache, its nick, a level text
	 * from its 分组 via classToLevel, and its 得分 as plain text.
	 */
	class PlayerInfoAdapter extends ObjectListAdapter<做题记录> {

		boolean start = false;
		public PlayerInfoAdapter(List<做题记录> data) {
			super(data);
		}

		@Override
		public void updateView(做题记录 data, View view, int pos) {
			TextView label = (TextView) view.findViewById(R.id.nick);
			TextView level = (TextView) view.findViewById(R.id.levelView);
			TextView statusTextView = (TextView) view.findViewById(R.id.status);
			ImageView head = (ImageView) view.findViewById(R.id.head);
			ImageCache.IMAGE_CACHE.get(data.get用户信息().getHead(), head);
			label.setText(data.get用户信息().getNick());
			level.setText(StoreService.classToLevel(data.get分组()));
			statusTextView.setText(data.get得分()+"");
		}

		@Override
		public int inflateView(int pos, View convertView) {
			// The same row layout is used for every position.
			return R.layout.user_play_info_item;
		}

	}
}
