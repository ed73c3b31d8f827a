package com.pririnex.client.game.fragments;

import android.os.Bundle;

import com.pririnex.client.game.widgets.对战面板;

/**
 * Adds nothing to 对战面板, and onActivityCreated only delegates to it.
 */
public class 主页面板 extends 对战面板 {

	@Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
	}
	
}
