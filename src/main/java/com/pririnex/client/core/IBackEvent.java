/*
 * ServiceAPI calls onLoading on the caller's thread before sending, and onBack on the main thread
 * with the answer.
 */
package com.pririnex.client.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a ServiceAPI call reports: the start of the request and the server's JSON answer.
 */
public interface IBackEvent {

	void onLoading();

	void onBack(JSONObject json) throws JSONException;
}
