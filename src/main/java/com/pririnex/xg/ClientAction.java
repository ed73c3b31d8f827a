/*
 * The content, title and context are kept in package fields for a subclass's execute to use. The
 * base execute does nothing, so an action that does not override it has no effect.
 */
package com.pririnex.xg;

import android.content.Context;

/**
 * A task a push message may run: XGMessageReceiver gives it the message's content, title and
 * context, then calls its execute with the parameter object filled from the message.
 */
public class ClientAction<T> {

	String content;
	String title;
	Context context;

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void execute(T param) {
	}
}
