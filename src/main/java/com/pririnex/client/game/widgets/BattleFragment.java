/*
 * Runs one round of the counting game on top of 计算面板 and restarts it after scoring. Intent extras
 * fill clientId, expressionId, recordId or groupId, and these decide how 请求表达式 fetches each 表达式
 * and then the other players' 做题记录 for it. A tap on startAction runs a countdown and starts play.
 * At game end a ScorePanel placed in R.id.result reads this fragment, adjusts its ids and calls
 * on提交成绩完毕, which loops back through 重置 to 请求表达式.
 */
package com.pririnex.client.game.widgets;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.pririnex.client.game.services.Callback;
import com.pririnex.client.game.services.StoreService;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.service.DataService;

import java.util.List;

import pririnex.count.entity.做题记录;
import pririnex.count.entity.表达式;
import pririnex.service.ClientConfig;
import pririnex.service.ClientService;

public class BattleFragment extends 计算面板 implements
		View.OnClickListener {

	View countPanelView;
	TextView numView;
	Button startAction;
	View maskView;
	/**
	 * Countdown value read and decremented by every runnable that start posts; start sets it back
	 * to 3 so each round counts from the top again.
	 */
	int top = 3;
	/**
	 * -10 means no group: 请求表达式 uses the group branch only for values of 0 or more, and the intent
	 * default below keeps the same sentinel.
	 */
	int groupId = -10;
	String clientId;
	String expressionId;
	String recordId;
	Handler handler = new Handler();
	/**
	 * Kept for the fragment's whole life; ScorePanel refills and submits this same instance each
	 * round, so the 类型 and target set from the intent carry over.
	 */
	做题记录 answerRecord = new 做题记录();
	MediaPlayer ding = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		numView = (TextView) view.findViewById(R.id.numView);
		maskView = view.findViewById(R.id.mask);
		countPanelView = view.findViewById(R.id.count_panel);
		startAction = (Button) view.findViewById(R.id.startAction);
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		startAction.setOnClickListener(this);
		countPanelView.setVisibility(View.INVISIBLE);
		
		DataService.context = getActivity();
		// groupId and 表达式ID are exclusive. A ClientId or 记录ID extra then sets the type to
		// 类型_挑战, overriding the 类型_训练 set for an expression id.
		if (getActivity().getIntent().hasExtra("groupId")) {
			setGroupId(getActivity().getIntent().getIntExtra("groupId",-10));
		}else if (getActivity().getIntent().hasExtra("表达式ID")) {
			expressionId = getActivity().getIntent().getStringExtra("表达式ID");
			answerRecord.set类型(做题记录.类型_训练);
		}
		if (getActivity().getIntent().hasExtra("ClientId")) {
			clientId = getActivity().getIntent().getStringExtra("ClientId");
			answerRecord.set类型(做题记录.类型_挑战);
			answerRecord.setTargetId(clientId);
		}
		if (getActivity().getIntent().hasExtra("记录ID")) {
			recordId = getActivity().getIntent().getStringExtra("记录ID");
			answerRecord.set类型(做题记录.类型_挑战);
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		重置();
	}

	/**
	 * A countdown still under way goes with the screen.
	 */
	@Override
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Shared restart path for onResume and the score panel: it cancels the timer, restores the
	 * start button and mask, empties the base's operation records so the next submission holds
	 * only the new round's steps, then fetches the next question.
	 */
	public void 重置() {
		停止计时();
		startAction.setVisibility(View.VISIBLE);
		maskView.setVisibility(View.VISIBLE);
		getRecords().clear();
		请求表达式();
	}

	public void on提交成绩完毕() {
		重置();
	}
		
	/**
	 * Only one branch runs, chosen in the order recordId, expressionId, clientId, groupId >= 0,
	 * then the access id. The first three also copy the question's 分组 into groupId, so after the
	 * next button clears all three ids, a challenge on group 2 is followed by
	 * getRandomCountByGroup(2). Each callback applies the question before 记载做题记录 reads get表达式().
	 */
	public void 请求表达式() {
		if(recordId!=null){
			ClientService.get().transcendRecord(ClientConfig.getLoginResult().getAccessId(),recordId,new Callback<表达式>() {
	
					@Override
					public void back(表达式 exper) {
						set表达式(exper);
						setGroupId(exper.get分组());
						应用表达式();
						记载做题记录(exper.get表达式ID());
						hideLoading();
					}
	
				});
		}else if (expressionId != null) {
			ClientService.get().getCountData(expressionId,
					new Callback<表达式>() {

						@Override
						public void back(表达式 exper) {
							set表达式(exper);
							setGroupId(exper.get分组());
							应用表达式();
							记载做题记录(exper.get表达式ID());
							hideLoading();
						}
					});
		}else if(clientId!=null){
			ClientService.get().transcend(ClientConfig.getLoginResult().getAccessId(),clientId,new Callback<表达式>() {
	
					@Override
					public void back(表达式 exper) {
						set表达式(exper);
						setGroupId(exper.get分组());
						应用表达式();
						记载做题记录(exper.get表达式ID());
						hideLoading();
					}
	
				});
		} else if (getGroupId() >= 0) {
			ClientService.get().getRandomCountByGroup(getGroupId(),
					new Callback<表达式>() {

						@Override
						public void back(表达式 exper) {
							set表达式(exper);
							应用表达式();
							记载做题记录(exper.get表达式ID());
							hideLoading();
						}
					});
		} else {
			ClientService.get().getCountByAccessId(
					ClientConfig.getLoginResult().getAccessId(),
					new Callback<表达式>() {

						@Override
						public void back(表达式 exper) {
							set表达式(exper);
							应用表达式();
							记载做题记录(exper.get表达式ID());
							hideLoading();
						}
					});
		}
	}

	@Override
	public void 应用表达式() {
		countPanelView.setVisibility(View.VISIBLE);
		super.应用表达式();

	}

	/**
	 * Loads the records stored for this question and drops the signed-in client's own entry. It
	 * passes the rest to StoreService.填充虚拟帐户 with a count of 4 and the question's group, then
	 * hands the list to the base as the opponents to display.
	 */
	protected void 记载做题记录(String expressionId) {
		final StoreService ss = StoreService.getService(getActivity());

		ClientService.get().findCountRecord(expressionId, 0,
				new Callback<List<做题记录>>() {
					@Override
					public void back(List<做题记录> records) {
						做题记录 rec = null;
						// drop the current user's own record from the opponents
						for (做题记录 item : records) {
							// rec keeps only the last match, so at most one entry is removed per
							// call.
							if (item.getClientId().equals(ClientConfig.getSessionInfo().getClientId())) {
								rec = item;
							}
						}
						if (rec != null)
							records.remove(rec);
						ss.填充虚拟帐户(records, 4, get表达式().get分组());
						set操作记录(records);
						应用操作记录();
					}
				});
	}

	@Override
	protected void on游戏结束() {
		super.on游戏结束();
		on提交分数();
	}

	public void on提交分数() {
		ScorePanel score = new ScorePanel();
		score.setData(this);
		// commitAllowingStateLoss lets the panel appear even if the game ends after the activity
		// has saved its state; replace drops any earlier panel in R.id.result.
		getFragmentManager().beginTransaction()
				.replace(R.id.result, score).commitAllowingStateLoss();
	}

	@Override
	protected int inflaterView() {
		return R.layout.play_fragment;
	}

	/**
	 * Posts five runnables at 0, 800, 1600, 2400 and 3200 ms that share top: the first four see 3
	 * down to 0 and call startNum, the fifth sees -1 and calls startGame, so play begins 3.2 s
	 * after the tap.
	 */
	public void start() {
		// Nothing to play until the question set has come.
		if (get表达式() == null) return;
		startAction.setVisibility(View.GONE);
		top = 3;
		// countdown 3, 2, 1, Go, then start the game
		for (int i = 0; i < 5; i++) {
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					if (top >= 0)
						startNum(top);
					else
						startGame();
					top--;
				}
			}, 800 * i);
		}
	}

	/**
	 * <STRONG>启动游戏
	 **/
	protected void startGame() {
		// The mask shown by 重置 stays up through the countdown and is removed only here.
		maskView.setVisibility(View.GONE);
		on开始游戏();
	}

	protected void startNum(int num) {
		if (num == 0) {
			numView.setText("Go");
		} else {
			numView.setText(num + "");
		}
		// The set shares one interpolator. The fade starts at 100 ms, and the scale grows the
		// number from nothing to about 40 times its size around its centre over 2000 ms, so each
		// number is still growing when the next one starts 800 ms later.
		AnimationSet as = new AnimationSet(true);
		as.addAnimation(getInAlphaAnimation(false, 500, 100));
		as.addAnimation(getInScaleAnimation(numView, 2000, 100));
		numView.startAnimation(as);
		numView.setVisibility(View.VISIBLE);
	}

	/**
	 * With fadeIn false the view fades from 1 to 0 over duration ms after a delay of later ms.
	 * startNum passes 500 and 100, and fillAfter keeps it transparent.
	 */
	protected Animation getInAlphaAnimation(boolean fadeIn, int duration, int later) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(fadeIn ? 0 : 1, !fadeIn ? 0
				: 1);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setRepeatMode(Animation.RESTART);
		alphaAnimation.setRepeatCount(0);
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setFillBefore(true);
		alphaAnimation.setFillEnabled(true);
		alphaAnimation.setStartOffset(later);
		return alphaAnimation;
	}

	protected Animation getInScaleAnimation(final View view, int duration, int later) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(0, 40.9f, 0, 40.8f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.GONE);
			}
		});
		scaleAnimation.setDuration(duration);
		scaleAnimation.setRepeatMode(Animation.RESTART);
		scaleAnimation.setRepeatCount(0);
		// With no fill the view returns to its normal scale once the animation ends.
		scaleAnimation.setFillAfter(false);
		scaleAnimation.setFillBefore(false);
		scaleAnimation.setFillEnabled(false);
		scaleAnimation.setStartOffset(later);
		return scaleAnimation;
	}

	@Override
	public void onClick(View v) {
		start();
	}
	
	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String get表达式ID() {
		return expressionId;
	}

	/**
	 * The score panel's reset button stores the finished question's id here so the next 请求表达式
	 * fetches it again, unless recordId is still set, which takes precedence.
	 */
	public void set表达式ID(String expressionId) {
		this.expressionId = expressionId;
	}


	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String get记录ID() {
		return recordId;
	}

	public void set记录ID(String recordId) {
		this.recordId = recordId;
	}

	/**
	 * Returns the live instance, not a copy; ScorePanel writes into it before submitting.
	 */
	public 做题记录 get做题记录() {
		return answerRecord;
	}
	
}
