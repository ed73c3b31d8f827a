package com.pririnex.client.game.fragments;

import android.os.Bundle;

import com.pririnex.client.game.widgets.BattleFragment;

/**
 * Adds nothing to BattleFragment, and onActivityCreated only delegates to it.
 */
public class 主页面板 extends BattleFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
}
