/*
 * Receives push text messages, toasts their custom content and reads that content as JSON naming a
 * class and method to call. onTextMessage instantiates the named class as a ClientAction and hands
 * it the message's content, title and context. findMethod then picks a one-argument method, and
 * newParameter builds its argument from the same JSON. Every failure in that chain is printed and
 * swallowed, and the other callbacks do nothing.
 */
package com.pririnex.xg;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class XGMessageReceiver extends XGPushBaseReceiver {

	/**
	 * Bound to the looper of the thread that constructs the receiver, so the toast runs there.
	 */
	Handler handler = new Handler();

	@Override
	public void onRegisterResult(final Context context, int errorCode,
			XGPushRegisterResult result) {
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {
	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {
	}

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {
	}

	@Override
	public void onTextMessage(final Context context, XGPushTextMessage message) {
		final String customContent = message.getCustomContent();
		// Null or empty custom content skips both the toast and the dispatch.
		if (customContent == null || customContent.length() == 0) {
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, customContent, Toast.LENGTH_LONG)
						.show();
			}
		});
		try {
			JSONObject jsonObject = new JSONObject(customContent);
			if (jsonObject.has("class")) {
				Class cls = Class.forName(jsonObject.getString("class"));
				// only classes marked @Callable may be invoked from a push message
				if (cls != null && cls.getAnnotation(Callable.class) != null) {
					// The class needs a public no-argument constructor and must be a ClientAction,
					// or the exception is caught below.
					ClientAction ca = (ClientAction) cls.newInstance();
					ca.setContent(message.getContent());
					ca.setTitle(message.getTitle());
					ca.setContext(context);
					String method = "execute";
					if (jsonObject.has("method")) {
						method = jsonObject.getString("method");
					}
					Method target = findMethod(cls, method);
					if (target != null) {
						// findMethod only returns methods with exactly one parameter, so index 0
						// exists.
						Class<?> targetClass = target.getParameterTypes()[0];
						Object parameter = newParameter(jsonObject, targetClass);
						// For {"class":"a.B","method":"open","title":"x"}, this calls B.open on an
						// argument whose setTitle received "x".
						target.invoke(ca, parameter);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Method findMethod(Class cls, String methodName) {
		// Public methods, including inherited ones, are checked in array order, and the first
		// match wins.
		for (Method method : cls.getMethods()) {
			// only methods declared by a class marked @Callable may be invoked
			if (method.getName().equals(methodName)
					&& method.getParameterTypes().length == 1 && !method.isBridge()
					&& method.getDeclaringClass().getAnnotation(Callable.class) != null) {
				return method;
			}
		}
		return null;
	}

	// Creates an instance and fills it through its one-argument setters from same-named JSON keys.
	private Object newParameter(JSONObject jsonObject, Class cls)
			throws InstantiationException, IllegalAccessException {
		if (cls != null) {
			Object obj = cls.newInstance();
			Method[] methods = obj.getClass().getMethods();
			for (Method method : methods) {
				if (method.getName().startsWith("set")
						&& method.getParameterTypes().length == 1) {
					// For example, "setTitle" becomes the key "title".
					String fieldName = method.getName().substring(3, 4)
							.toLowerCase()
							+ method.getName().substring(4);
					try {
						// A missing key or a mismatched type throws here, but only this setter is
						// skipped.
						method.invoke(obj, jsonObject.get(fieldName));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return obj;
		}
		return null;
	}

	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult result) {

	}

	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult result) {

	}

}
