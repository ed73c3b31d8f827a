/*
 * Hosts a full-screen WebView whose start address, toolbar and link handling come from the host
 * activity's intent extras. onCreateView reads the "showToolbar" and "openWithBrowser" flags and
 * builds the view. onActivityCreated then loads the address, and the options menu moves back,
 * forward or home.
 */
package com.pririnex.client.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.galhttprequest.MD5;
import com.pririnex.api.R;
import com.pririnex.client.widgets.WebView;
import com.tencent.stat.StatService;

public class BrowerFragment extends SherlockFragment {
	WebView webView;
	String url;
	boolean showToolbar;
	boolean openWithBrowser;

	/**
	 * Used only when openWithBrowser is set. "unpublish:" links only show a long toast, and every
	 * other link goes to the system as an ACTION_VIEW intent. Each link is then recorded as a
	 * WEB_URL custom event under its MD5 hash and logged. Returning true stops the WebView from
	 * loading the link itself.
	 */
	public boolean urlLoading(android.webkit.WebView view, String url) {
			if (url.startsWith("mstore:")) {
				Uri uri = Uri.parse(url);
    			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    			startActivityForResult(intent, 1);
    		} else if (url.startsWith("market:")) {
				Uri uri = Uri.parse(url);
    			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    			startActivityForResult(intent, 1);
    		} else if (url.startsWith("unpublish:")) {
    			Toast.makeText(getActivity(), "即将发布，请稍后再来。",
						Toast.LENGTH_LONG).show();
    		}
    		else {
    			Uri uri = Uri.parse(url);
    			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    			startActivityForResult(intent, 1);
    		}
    		StatService.trackCustomEvent(getActivity(), "WEB_URL", MD5.encodeMD5String(url));
    		Log.i("url", url+" md5:"+MD5.encodeMD5String(url));
    		return true;
		}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only whether these extras are present matters, not their values.
		showToolbar = getActivity().getIntent().hasExtra("showToolbar");
		openWithBrowser = getActivity().getIntent().hasExtra("openWithBrowser");
		webView = new WebView(getActivity());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		webView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(android.webkit.WebView view,
					String url) {
				// Without openWithBrowser the default client behaviour applies, so links load
				// inside the WebView.
				return openWithBrowser ? urlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
			}
		});
		webView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The menu, and so the back, home and forward actions, appears only when the toolbar flag
		// was present.
		setHasOptionsMenu(showToolbar);
		return webView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menus_back) {
			webView.goBack();
		} else if (item.getItemId() == R.id.menus_home) {
			// Home reloads the stored start address, not the page shown last.
			webView.loadUrl(url);
		} else if (item.getItemId() == R.id.menus_farword) {
			webView.goForward();
		}
		return super.onOptionsItemSelected(item);
	}

	public WebView getWebView() {
		return webView;
	}

	public void setWebView(WebView webView) {
		this.webView = webView;
	}
	public void onGoto(String url){
		webView.loadUrl(url);
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (showToolbar)
			inflater.inflate(R.menu.media_browser_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// An address given through setUrl before the activity is created wins over the intent's
		// "url" extra.
		if (url == null)
			url = getActivity().getIntent().getStringExtra("url");
		onGoto(url);
		super.onActivityCreated(savedInstanceState);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	

}
