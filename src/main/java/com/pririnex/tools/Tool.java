/*
 * 开始执行 is the entry point callers use; it only forwards to 执行 and returns its boolean unchanged.
 */
package com.pririnex.tools;

import android.content.Context;

/**
 * A tool shown by name in a ToolListView; a tap starts it with the list's object.
 */
public abstract class Tool {

	public abstract String get名称();

	/**
	 * Runs the tool's work on the given object.
	 */
	public boolean 开始执行(Context context, Object value) {
		return 执行(context, value);
	}

	public abstract boolean 执行(Context context, Object value);
}
