/*
 * Forwards the loading, loaded and no-data signals to the host activity. The host must implement
 * ILoadingable or the cast throws ClassCastException, and while the fragment is detached the
 * signals are dropped.
 */
package com.pririnex.client.fragments;

import com.actionbarsherlock.app.SherlockFragment;
import com.pririnex.client.activitys.ILoadingable;

public class FragmentBase extends SherlockFragment implements ILoadingable {

	@Override
	public void nodata() {
		ILoadingable activity = (ILoadingable) getActivity();
		if(activity!=null){
			activity.nodata();
		}
	}

	@Override
	public void loading() {
		ILoadingable activity = (ILoadingable) getActivity();
		if(activity!=null)
		  activity.loading();
	}

	@Override
	public void loadingOver() {
		ILoadingable activity = (ILoadingable) getActivity();
		if(activity!=null)
		  activity.loadingOver();
		
	}
	

}
