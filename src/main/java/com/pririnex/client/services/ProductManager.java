/*
 * All managers share one static activity and fragment manager. getService makes the single
 * instance on first use. Every call then overwrites its context and the fragment manager, so the
 * latest caller's values win. The activity is set only through setActivity.
 */
package com.pririnex.client.services;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * Holds the application context, the current activity and its fragment manager for the tools.
 */
public class ProductManager {

	static ProductManager service;
	static Activity activity;
	static FragmentManager fragmentManager;
	Context context;

	/**
	 * One manager for the application; each call keeps the fragment manager it is given.
	 */
	public static ProductManager getService(Context context, FragmentManager fm) {
		if (service == null) {
			service = new ProductManager();
		}
		service.setContext(context);
		// Static, so this replaces the fragment manager for every holder of the manager, not just
		// this caller.
		setFragmentManager(fm);
		return service;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity activity) {
		ProductManager.activity = activity;
	}

	public static FragmentManager getFragmentManager() {
		return fragmentManager;
	}

	public static void setFragmentManager(FragmentManager fragmentManager) {
		ProductManager.fragmentManager = fragmentManager;
	}
}
