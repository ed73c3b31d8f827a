/*
 * Base for fragments: it shows the activity's R.id.progressBar as the activity is created, hides
 * it again through hideLoading, and reports a StatService custom event named after the concrete
 * class.
 */
package com.pririnex.client.game.widgets;

import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragment;
import com.pririnex.client.game.suannihen.lib.R;
import com.tencent.stat.StatService;

public class FragmentBase extends SherlockFragment {
	public void hideLoading(){
		// Does nothing when detached or when the layout has no progress bar.
		if(getActivity()==null) return;
		View view = getActivity().findViewById(R.id.progressBar);
		if(view == null)return;
		view.setVisibility(View.GONE);
	}
	public void loading() {
		View view = getActivity().findViewById(R.id.progressBar);
		if(view == null)return;
		view.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		loading();
		super.onActivityCreated(savedInstanceState);
		StatService.trackCustomEvent(getActivity(), getClass().getSimpleName()+".onCreate");
	}
}
