/*
 * Runs a timed arithmetic round as an abstract fragment. 应用表达式 lays out one sign per 算式 and shows
 * the first question blurred. on开始游戏 reveals it and starts a 100 ms tick chain, and each typed
 * answer that matches the absolute result records the elapsed time and advances through display.
 * The round ends in on游戏结束 when the list runs out or the time limit passes. Opponents' 做题记录 are
 * replayed as delayed tasks that move their positions while PlayerInfoAdapter redraws them, so
 * callers set 表达式 and the opponent list first and call 应用操作记录 before on开始游戏.
 */
package com.pririnex.client.game.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.trinea.android.common.service.impl.ImageCache;

import com.pririnex.client.adapters.ObjectListAdapter;
import com.pririnex.client.adapters.ViewGroupAdapter;
import com.pririnex.client.core.Utils;
import com.pririnex.client.game.services.StoreService;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.service.Blur;
import com.pririnex.client.widgets.PropressLinearLayout;

import java.util.ArrayList;
import java.util.List;

import pririnex.count.entity.做题记录;
import pririnex.count.entity.操作记录;
import pririnex.count.entity.算式;
import pririnex.count.entity.表达式;

@SuppressLint("ResourceAsColor")
public abstract class 计算面板 extends FragmentBase {
	
	/**
	 * The 算式 on screen; afterTextChanged checks typed input against its result.
	 */
	算式 当前算式;

	EditText textView;
	TextView labelView;
	TextView timeLabel;
	/**
	 * Index into the 算式 list; reaching its size ends the round in display.
	 */
	private int currentIndex;
	WebView webview;
	TextView signView;
	LinearLayout signHolder;
	TextView levelView;
	//整个view容器
	View holder;
	
	int result = -1;
	/**
	 * Elapsed milliseconds since 开始计时, raised by 100 per tick; on未按时完成题目 sets it to -1.
	 */
	int time = 0;
	/**
	 * This player's answers, one per solved 算式, each holding the elapsed time at which it was
	 * solved.
	 */
	List<操作记录> records = new ArrayList<操作记录>();
	
	//图片
	ImageView maskImage;
	//用户信息列表
	ListView players;
	//进度
	PropressLinearLayout propress;
	//表达式
	表达式 表达式;
	//操作记录
	List<做题记录> 操作记录 = new ArrayList<做题记录>();
	//状态
	int 状态;
	/**
	 * 开始对战
	 */
	public static final int 开始对战 = 0;
	/**
	 * 准备就绪
	 */
	public static final int 准备就绪 = 1;
	/**
	 * 对战开始
	 */
	public static final int 对战开始 = 2;
	/**
	 * 对战结束
	 */
	public static final int 对战结束 = 3;
	
	/**
	 * Bound to the looper of the thread that builds the fragment; the tick chain, the bridge
	 * callback and the ready tasks of 应用操作记录 are posted here.
	 */
	Handler handler = new Handler();
	
	/**
	 * Posted to the handler by the client JavaScript bridge; it only restores the "?" hint.
	 */
	private void setResult(double d){
		textView.setHint("?");
	}
	
	TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start,
				int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			Log.i("afterTextChanged", "" + s);
			// The sign is shown separately by signView, so only the absolute value is typed and
			// compared. The empty check also covers setData clearing the field, which fires this
			// watcher with an empty string; text that is no int (more digits than an int holds) is
			// no answer either.
			try {
				if (s != null && !s.toString().trim().equals("") && Math.abs(当前算式.get结果()) == Integer.parseInt(s.toString())) {
					on验证结果通过();
				}
			} catch (NumberFormatException e) {
			}
		}
	};
	
	/**
	 * Stores the current elapsed time as this answer's end, then moves on; display ends the round
	 * once the index passes the last 算式.
	 */
	protected void on验证结果通过() {
		操作记录 r = new 操作记录();
		r.setEnd(time);
		records.add(r);
		currentIndex ++;
		display(currentIndex);
	}
	
	/**
	 * Keeps the tick chain alive; cleared by 停止计时 and on未按时完成题目.
	 */
	private boolean timeEnable;
	public void 开始计时(){
		time = 0;
		timeEnable = true;
		time();
	}
	
	public void 停止计时(){
		timeEnable = false;
	}
	
	/**
	 * Each call queues one tick 100 ms ahead and that tick calls back here, so the chain lasts
	 * until timeEnable is cleared or the fragment has no activity.
	 */
	private void time(){
		if(timeEnable){
			if(getActivity()==null){
				return;
			}
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// A tick queued before 停止计时 no longer counts.
					if(!timeEnable) return;
					timeCount();
					time();
				}
			}, 100);
		}
	}

	protected void timeCount(){
		if(get表达式()!=null){
			// With a limit of 60000 and time 30000, this gives 30001 * 100 / 60000 = 50 in integer
			// division.
			propress.setPropress((time + 1) * 100 / get表达式().get限定时间());
		}
		timeLabel.setText(Utils.format(time/1000));
		time += 100;
		// With a limit of 1000, the eleventh tick raises time to 1100 and ends the round on time.
		if(time > get表达式().get限定时间()){
			on未按时完成题目();
		}
	}
	
	/**
	 * 必须停止时间
	 */
	public void on未按时完成题目(){
		timeEnable = false;
		// Ticks only produce values from 0 upward, so -1 here, readable through getTime, marks a
		// round lost on time.
		time = -1;
		on游戏结束();
	}
	
	/**
	 * Subclasses may return another layout; every id looked up in onCreateView must exist in it.
	 */
	protected int inflaterView(){
		return R.layout.count_fragment_item;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(inflaterView(), null);
		labelView = (TextView) view.findViewById(R.id.labelView);
		timeLabel = (TextView) view.findViewById(R.id.timeLabel);
		textView = (EditText) view.findViewById(R.id.editText);
		maskImage = (ImageView) view.findViewById(R.id.imageView1);
		
		players = (ListView) view.findViewById(R.id.listView);
		levelView = (TextView) view.findViewById(R.id.levelView);
		propress = (PropressLinearLayout) view.findViewById(R.id.propress);
		signHolder = (LinearLayout) view.findViewById(R.id.signHolder);
		signView = (TextView) view.findViewById(R.id.signView);
		holder = view.findViewById(R.id.holder);
		holder.setDrawingCacheEnabled(true);
		textView.addTextChangedListener(watcher);
		
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		webview = new WebView(this.getActivity());
		webview.getSettings().setJavaScriptEnabled(true);
		
		// JavaScript bridge methods are called off the main thread, so the value is handed to the
		// handler before any view is touched.
		webview.addJavascriptInterface(new Object() {
			@JavascriptInterface 
		    public void result(final double res) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						setResult(res);
					}
				});
		    }
		}, "client");
		webview.loadUrl("about:blank");
		return view;
	}
	
	/**
	 * Builds playerAdapter, which update relies on, and after a random 0 to 3000 ms delay marks
	 * each opponent ready.
	 */
	protected void 应用操作记录() {
		if(players!=null){
			playerAdapter = new PlayerInfoAdapter(get操作记录());
			players.setAdapter(playerAdapter);
			for (做题记录 r : get操作记录()) {
				Task t = new Task();
				t.data = r;
				r.set当前位置(0);
				handler.postDelayed(t, (int) (Math.random() * 3000));
			}
		}
	}

	/**
	 * Uses get表达式, so set表达式 must come first; the question stays hidden behind a blurred snapshot
	 * in maskImage until on开始游戏.
	 */
	public void 应用表达式() {
		levelView.setText(StoreService.classToLevel(get表达式().get分组()));
		ViewGroupAdapter<算式> adapter = new ViewGroupAdapter<算式>(signHolder, get表达式().get算式列表()){
			@Override
			public int inflateView(int pos, View convertView) {
				return R.layout.sign_item;
			}
			
			@Override
			public void updateView(算式 data, View view, int pos) {
			}
		};
		adapter.apply();
		currentIndex = 0;
		display(currentIndex);
		timeLabel.setText("准备中");
		labelView.setVisibility(View.INVISIBLE);
		labelView.setDrawingCacheEnabled(true);
		labelView.buildDrawingCache();
		// Reads the label's drawing cache on a later turn of the loop; if no bitmap is there,
		// maskImage is left as it was.
		handler.post(new Runnable() {
			@Override
			public void run() {
				Bitmap bit = labelView.getDrawingCache();
				if(bit!=null){
					maskImage.setVisibility(View.VISIBLE);
					maskImage.setImageBitmap(Blur.fastblur(getActivity(), bit, 18));
					labelView.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	
	public void display(int index) {
		// With five 算式, indexes 0 to 4 show a question and index 5 ends the round.
		if (index >= get表达式().get算式列表().size()) {
			on游戏结束();
		}
		else {
			on下一题(index);
		}
	}
	protected void on下一题(int index) {
		if(index>0){
			// Child index - 1 is the sign 应用表达式 made for the 算式 just solved, so it turns blue;
			// index 0 has no predecessor.
			signHolder.getChildAt(index - 1).findViewById(R.id.button).setBackgroundResource(R.drawable.blue_button_bg);
		}
		当前算式 = get表达式().get算式列表().get(index);
		setData(当前算式);
	}
	
	protected void on游戏结束() {
		停止计时();
	}

	private void setData(算式 fd){
		// Skipped until onCreateView has found the views.
		if(labelView!=null){
			textView.setText("");
			labelView.setText(fd.get表达式());
			if (fd.get结果() < 0) {
				signView.setVisibility(View.VISIBLE);
			}
			else {
				signView.setVisibility(View.INVISIBLE);
			}
			textView.setHint("?");
		}
	}
	
	PlayerInfoAdapter playerAdapter;
	protected void on开始游戏() {
		maskImage.setVisibility(View.GONE);
		holder.setVisibility(View.VISIBLE);
		labelView.setVisibility(View.VISIBLE);
		
		textView.setFocusable(true);
		textView.setFocusableInTouchMode(true);
		
		// A local Handler, apart from the field, carries the focus request and the opponent
		// replay.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {   
	    public void run() {   
		        textView.setFocusable(true);   
		        textView.setFocusableInTouchMode(true);   
		        textView.requestFocus();
		        InputMethodManager inputManager = (InputMethodManager)textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		        // After 50 ms the answer field takes focus and the input method is asked to show
		        // the keyboard.
		        inputManager.showSoftInput(textView, 0);
	    } 
		}, 50);

		if(get操作记录()!=null){
			for (做题记录 r : get操作记录()) {
				Task t = new Task();
				t.data = r;
				r.set当前位置(0);
				// Set before the Task runs, so Task keeps 对战开始 instead of falling back to 准备就绪.
				r.set状态(对战开始);
				handler.postDelayed(t, (int) (Math.random() * 3000));
				int i = 0;
				List<操作记录> times = r.get操作记录();
				for (操作记录 record : times) {
					StepTask step = new StepTask();
					// StepTask k fires at the opponent's recorded end of answer k; ends 2300 and
					// 5100 move them to positions 1 and 2 at 2.3 s and 5.1 s after start.
					step.index = i + 1;
					step.data = r;
					
					handler.postDelayed(step, record.getEnd());
					i ++;
				}	
			}
			update();
		}
		
		// Resets time to 0 and starts the tick chain.
		开始计时();
	}
	
	public void update(){
		// Needs playerAdapter from 应用操作记录.
		playerAdapter.notifyDataSetChanged();
	}
	
	public 表达式 get表达式() {
		return 表达式;
	}

	public void set表达式(表达式 表达式) {
		this.表达式 = 表达式;
	}
	
	/**
	 * Marks an opponent ready unless already racing, then refreshes the list.
	 */
	class Task implements Runnable{
		做题记录 data;
		@Override
		public void run() {
			// An opponent already in the battle stays there.
			if(data.get状态() != 对战开始)
				data.set状态(准备就绪);
			计算面板.this.update();
		}
	}
	
	/**
	 * Sets the opponent's solved count to index and puts them in the battle.
	 */
	class StepTask extends Task{
		int index;
		@Override
		public void run() {
			data.set当前位置(index);
			data.set状态(对战开始);
			计算面板.this.update();
		}
	}
	
	/**
	 * One row per opponent with head, nick and status; racing opponents also get a row of signs
	 * showing how far they are.
	 */
	class PlayerInfoAdapter extends ObjectListAdapter<做题记录> {
		boolean start = false;
		public PlayerInfoAdapter(List<做题记录> data) {
			super(data);
		}

		@Override
		public void updateView(做题记录 user, View view, int pos) {
			TextView label = (TextView) view.findViewById(R.id.nick);
			TextView statusTextView = (TextView) view.findViewById(R.id.status);
			ImageView head = (ImageView) view.findViewById(R.id.head);
			// The head image is fetched through the shared ImageCache straight into the view.
			ImageCache.IMAGE_CACHE.get(user.get用户信息().getHead(), head);
			label.setText(user.get用户信息().getNick());
			int status = user.get状态();
			if(status == 计算面板.准备就绪){
				statusTextView.setText("准备就绪");
			}
			else if(status == 计算面板.对战开始){
				final int step = user.get当前位置();
				List<操作记录> times = user.get操作记录();
				if(times!=null){
					List<Object> list = new ArrayList<Object>();
					for (int i = 0;i<times.size();i++) {
						list.add(new Object());
					}
					// One sign_2_item per recorded answer of this opponent, built into the row's
					// holder each time the row is updated.
					new ViewGroupAdapter<Object>((ViewGroup) view.findViewById(R.id.holder), list){
						@Override
						public int inflateView(int pos, View convertView) {
							return R.layout.sign_2_item;
						}
						
						@Override
						public void updateView(Object data, View view,
								int pos) {
							// With step 2 and four records, signs 0 and 1 turn blue and signs 2
							// and 3 keep the layout's look.
							if(pos<step){
								view.findViewById(R.id.button).setBackgroundColor(计算面板.this.getResources().getColor(R.color.Blue));
							}
						}
					}.apply();
				}
			}
		}

		@Override
		public int inflateView(int pos, View convertView) {
			return R.layout.user_play_info_item;
		}
		
	}
	
	
	public List<做题记录> get操作记录() {
		return 操作记录;
	}

	public void set操作记录(List<做题记录> 操作记录) {
		this.操作记录 = 操作记录;
	}

	public List<操作记录> getRecords() {
		return records;
	}

	public void setRecords(List<操作记录> records) {
		this.records = records;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int get状态() {
		return 状态;
	}

	public void set状态(int 状态) {
		this.状态 = 状态;
	}
	
}
