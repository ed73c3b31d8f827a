/*
 * Handles three jobs: once-per-period checks stored in the warn_setting preferences, repeating
 * broadcast alarms through AlarmManager, and status-bar notifications. The period checks are
 * static and share one SharedPreferences field. checkTask reloads that field from
 * DataService.context, so that context must be set before any check. setRepeat and cancelRepeat
 * build matching PendingIntents. showCustomNotification lets a subclass fill a RemoteViews layout
 * with a value of type T through onUpdateRemoteView.
 */
package com.pririnex.client.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Date;

public class WarnService<T> {


	private static final String LogTag = "warnservice";
	Context context;
	private static SharedPreferences mPreferences;
	
	public WarnService(Context context) {
		super();
		this.context = context;
		mPreferences =  context.getSharedPreferences("warn_setting",
				Context.MODE_PRIVATE);
	}
	/**
	 * When true, custom notifications created afterwards are ongoing and cannot be cleared by the
	 * user.
	 */
	boolean running = false;
	public boolean isRunning() {
		return running;
	}
	public void setRunning(boolean running) {
		this.running = running;
	}

	public static boolean weekTask(String key) {
		return checkTask(mPreferences,key, 1000*60*60*24*7);
	}
	public static boolean dayTask(String key) {
		return checkTask(mPreferences,key, 1000*60*60*24);
	}
	/**
	 * hours must be between 1 and 596. Zero divides by zero in checkTask, and 597 hours
	 * (2,149,200,000 ms) overflows int to a negative period.
	 */
	public static boolean hourTask(String key,int hours) {
		return checkTask(mPreferences,key,1000*60*60*hours);
	}
	public static boolean hourTask(String key) {
		return checkTask(mPreferences,key,1000*60*60);
	}
	/**
	 * 
	 * @param key
	 * @return 是否包括更新
	 */
	public static boolean checkTask(SharedPreferences spf,String key,int period){
		mPreferences = DataService.context.getSharedPreferences("warn_setting",
				Context.MODE_PRIVATE);
		boolean changed = false;
		Date date = new Date();
		// Numbers the period since the epoch that the current time falls in, so buckets change at
		// fixed multiples of period, not one period after the last check. For example, with an
		// hour, 7,200,000,000 ms gives 2000; a stored 1999 makes the call store 2000 and return
		// true, and later calls in that hour return false. A key never stored reads as 0, so its
		// first check returns true.
		int time = (int)(date.getTime() / period);
		int old = mPreferences.getInt(key, 0);
		if (!(time == old)) {
			mPreferences.edit().putInt(key, time).commit();
			changed = true;
		}
		return changed;
	}

	public void setRepeat(int time, int requestCode, Class receiver) {

		Intent intent = new Intent(context, receiver);
		intent.setAction("repeating");
		// Same target class, action and requestCode must be used in cancelRepeat for the cancel to match
		// this alarm.
		PendingIntent sender = PendingIntent.getBroadcast(context,
				requestCode, intent, 0);
		// ELAPSED_REALTIME counts from boot and does not wake the device. The first broadcast is
		// due at once, then every time ms after that.
		long firstTime = SystemClock.elapsedRealtime();
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		// 按给定周期不停的发送广播
		am.setRepeating(AlarmManager.ELAPSED_REALTIME, firstTime, time,
				sender);
		Log.i("warn service", time + "");

	}

	public void cancelRepeat(int time, int requestCode, Class receiver) {
		Intent intent = new Intent(context, receiver);
		intent.setAction("repeating");
		// Matching depends on receiver, action and requestCode; time plays no part in the cancel.
		PendingIntent sender = PendingIntent.getBroadcast(context,
				requestCode, intent, 0);
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		am.cancel(sender);

	}

	/**
	 * Every call uses notification id 0, so each call replaces the last one shown by this method,
	 * and clearNotification(0) removes it.
	 */
	public void showNotification(int iconId, String contentTitle, String contentText, Intent notificationIntent) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(context.NOTIFICATION_SERVICE);
		// 创建一个Notification
		Notification notification = new Notification(iconId, contentTitle,
				System.currentTimeMillis());
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.defaults = Notification.DEFAULT_LIGHTS;
		notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
		notification.ledARGB = Color.BLUE;
		notification.ledOnMS = 5000;

		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0); // 点击该通知后要跳转的Activity
		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);
		// 把Notification传递给NotificationManager
		notificationManager.notify(0, notification);
	}
	public void onUpdateRemoteView(RemoteViews rv,T t){
		
	}
	public void showCustomNotification(int iconId,int noticeId, String tickerText,int resId,T t, Intent notificationIntent) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(context.NOTIFICATION_SERVICE);
		// 创建一个Notification
		Notification notification = new Notification(iconId, tickerText,
				System.currentTimeMillis());
		if(running){
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.flags |= Notification.FLAG_NO_CLEAR;
		}



		// noticeId serves as both the request code and the notification id, so each id keeps its
		// own click intent; each showing replaces the id's last one.
		PendingIntent contentIntent = PendingIntent.getActivity(context, noticeId,
				notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),PendingIntent.FLAG_CANCEL_CURRENT); // 点击该通知后要跳转的Activity
		 // The Intent passed in was changed in place by addFlags. FLAG_CANCEL_CURRENT replaced any
		 // earlier PendingIntent for the same id, so its extras are fresh.
		 notification.contentIntent = contentIntent;
		 RemoteViews rv = new RemoteViews(context.getPackageName(), resId);
		 notification.contentView = rv;
		 // Runs before notify so the subclass's view updates appear in the first showing; the base
		 // method leaves the layout as inflated.
		 onUpdateRemoteView(rv,t);

		// 把Notification传递给NotificationManager
		notificationManager.notify(noticeId, notification);
	}
	public void clearNotification(int noticeId) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(context.NOTIFICATION_SERVICE);
		notificationManager.cancel(noticeId);
	}

	/**
	 * Same as clearNotification: both cancel by id, whichever method showed the notification.
	 */
	public void clearCustomNotification(int noticeId) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(context.NOTIFICATION_SERVICE);
		notificationManager.cancel(noticeId);
	}

	



	
}
