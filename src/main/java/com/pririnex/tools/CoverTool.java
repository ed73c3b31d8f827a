/*
 * Fixes 执行 to do nothing and report true, so 开始执行 on such a tool also returns true.
 */
package com.pririnex.tools;

import android.content.Context;

/**
 * Tool whose subclasses do their work in 执行 and then return the base result: done.
 */
public abstract class CoverTool extends Tool {

	@Override
	public boolean 执行(Context context, Object value) {
		return true;
	}
}
