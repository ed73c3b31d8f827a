/*
 * Only a context constructor exists, so it can be built in code but not inflated from XML.
 */
package com.pririnex.client.widgets;

import android.content.Context;

/**
 * The project's web view; BrowerFragment builds it in code.
 */
public class WebView extends android.webkit.WebView {

	public WebView(Context context) {
		super(context);
	}
}
