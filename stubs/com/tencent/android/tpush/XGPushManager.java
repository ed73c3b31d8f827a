// Stand-in for the Tencent push SDK's XGPushManager (com.tencent.android.tpush, not served on
// Maven Central). There is no push server: registering and tagging report their result to the
// app's receiver, and a local notification is posted through NotificationManager.
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class XGPushManager {

	private static final String CHANNEL = "xg_local";
	private static int lastId = 1000;

	public static void registerPush(Context context) {
		Intent intent = feedback(context, "register");
		intent.putExtra("token", XGPushConfig.getToken(context));
		context.sendBroadcast(intent);
	}

	public static void setTag(Context context, String tagName) {
		Intent intent = feedback(context, "settag");
		intent.putExtra("tagName", tagName);
		context.sendBroadcast(intent);
	}

	public static void addLocalNotification(Context context, XGLocalMessage msg) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel(CHANNEL, "push",
				NotificationManager.IMPORTANCE_DEFAULT));
		Notification.Builder builder = new Notification.Builder(context, CHANNEL)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(msg.getTitle()).setAutoCancel(true);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		if (launch != null) {
			builder.setContentIntent(PendingIntent.getActivity(context, 0, launch,
					PendingIntent.FLAG_IMMUTABLE));
		}
		nm.notify(++lastId, builder.build());
		// Reported as shown at once, whereas the SDK's local notification waits for the date and
		// time set on the message.
		Intent intent = feedback(context, "showed");
		intent.putExtra("title", msg.getTitle());
		context.sendBroadcast(intent);
	}

	private static Intent feedback(Context context, String type) {
		Intent intent = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE);
		intent.setPackage(context.getPackageName());
		intent.putExtra("type", type);
		return intent;
	}
}
