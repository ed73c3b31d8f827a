// Stand-in for the Tencent push SDK's XGPushBaseReceiver (com.tencent.android.tpush, not served on
// Maven Central): the app's push receiver. A broadcast with the action PUSH_MESSAGE becomes
// onTextMessage (extras title, content, custom_content); one that carries a "type" extra becomes
// the callback of that name (register, unregister, settag, deltag, clicked, showed).
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

	public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";

	@Override
	public void onReceive(Context context, Intent intent) {
		String type = intent.getStringExtra("type");
		// The stub's senders never put an error code, so every result arrives with 0, the SDK's
		// success code; the SDK itself reports failures with other codes.
		int errorCode = intent.getIntExtra("errorCode", 0);
		String title = intent.getStringExtra("title");
		if (type == null) {
			onTextMessage(context, new XGPushTextMessage(title,
					intent.getStringExtra("content"),
					intent.getStringExtra("custom_content")));
		} else if (type.equals("register")) {
			onRegisterResult(context, errorCode,
					new XGPushRegisterResult(intent.getStringExtra("token")));
		} else if (type.equals("unregister")) {
			onUnregisterResult(context, errorCode);
		} else if (type.equals("settag")) {
			onSetTagResult(context, errorCode, intent.getStringExtra("tagName"));
		} else if (type.equals("deltag")) {
			onDeleteTagResult(context, errorCode, intent.getStringExtra("tagName"));
		} else if (type.equals("clicked")) {
			onNotifactionClickedResult(context, new XGPushClickedResult(title));
		} else if (type.equals("showed")) {
			onNotifactionShowedResult(context, new XGPushShowedResult(title));
		}
	}

	public abstract void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult result);

	public abstract void onUnregisterResult(Context context, int errorCode);

	public abstract void onSetTagResult(Context context, int errorCode, String tagName);

	public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

	public abstract void onTextMessage(Context context, XGPushTextMessage message);

	public abstract void onNotifactionClickedResult(Context context,
			XGPushClickedResult result);

	public abstract void onNotifactionShowedResult(Context context,
			XGPushShowedResult result);
}
