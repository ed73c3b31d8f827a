/*
 * Lets a panel report loading states without knowing its host.
 */
package com.pririnex.client.fragments;

import android.support.v4.app.DialogFragment;

import com.pririnex.client.activitys.ILoadingable;

/**
 * Base of the panels shown as dialogs or in place; loading states go to the hosting activity.
 */
public class DialogTemplate extends DialogFragment {

	public void loading() {
		// While detached, getActivity is null; instanceof is then false, so nothing is called.
		if (getActivity() instanceof ILoadingable) {
			((ILoadingable) getActivity()).loading();
		}
	}

	public void loadingOver() {
		if (getActivity() instanceof ILoadingable) {
			((ILoadingable) getActivity()).loadingOver();
		}
	}
}
