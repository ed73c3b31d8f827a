package com.pririnex.client.fragments;

import android.os.Bundle;

/**
 * Shows the help page, an asset named by the "url" extra.
 */
public class HelpFragment extends BrowerFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		setUrl("file:///android_asset/" + getActivity().getIntent().getStringExtra("url"));
		super.onActivityCreated(savedInstanceState);
	}
}
