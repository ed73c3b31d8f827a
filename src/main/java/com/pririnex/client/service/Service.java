/*
 * Keeps the context given at construction for subclasses, through getContext or the field.
 */
package com.pririnex.client.service;

import android.content.Context;

/**
 * Base of the services that work with a context.
 */
public class Service {

	Context context;

	public Service(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
