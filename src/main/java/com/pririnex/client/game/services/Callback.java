/*
 * Keeps BasicCallback's error handling and adds a long toast that reports a network problem.
 */
package com.pririnex.client.game.services;

import android.os.Handler;
import android.widget.Toast;

import com.pririnex.client.service.DataService;

import pririnex.service.BasicCallback;

public abstract class Callback<T> extends BasicCallback<T>{
	/**
	 * Handler() binds to the Looper of the thread that constructs the callback, so that thread
	 * must have one.
	 */
	Handler handler = new Handler();
	@Override
	public void onError(Exception e) {
		super.onError(e);
		// onError may run off the UI thread, so the toast is posted through the handler.
		handler.post(new Runnable() {	
			@Override
			public void run() {
				Toast.makeText(DataService.context, "网络好像有点不给力", Toast.LENGTH_LONG).show();
				
			}
		});
		
	}


}
