/*
 * Lets the user browse or search images in a WebView and pick an image or a movie poster as a
 * Media value. After each page finishes loading, an injected script reports images back through
 * the "client" JavaScript bridge. The bridge fills the shared media object and shows the insert
 * button, and a click on that button passes media to onMediaAdded.
 */
package com.pririnex.client.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.pririnex.api.R;
import com.pririnex.client.entity.Media;

@SuppressLint("ValidFragment")
public class OnlineMediaBrowserFragment extends SherlockFragment {

	WebView webView;
	String url;
	EditText queryInput;
	ImageButton queryAction;
	Button insertButton;
	Media media = new Media();
	/**
	 * Created with the fragment and bound to the thread that constructs it. The WebView calls
	 * JavascriptInterface methods on a background thread, so the bridge posts its view updates
	 * through this handler.
	 */
	final Handler handler = new Handler();

	public OnlineMediaBrowserFragment() {

	}

	/**
	 * The address is stored in the arguments too, so a fragment re-created through the empty
	 * constructor can read it back in onCreateView.
	 */
	public OnlineMediaBrowserFragment(String url) {
		this.url = url;
		Bundle args = new Bundle();
		args.putString("url", url);
		setArguments(args);
	}

	public WebView getWebView() {
		return webView;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menus_home)
			webView.loadUrl(url);
		else if (item.getItemId() == R.id.menus_back)
			webView.goBack();
		else if (item.getItemId() == R.id.menus_farword)
			webView.goForward();
		return super.onOptionsItemSelected(item);
	}

	public void setWebView(WebView webView) {
		this.webView = webView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		// A fragment re-created by the framework gets its address back from the arguments.
		if (url == null && getArguments() != null)
			url = getArguments().getString("url");
		View view = inflater.inflate(R.layout.media_browser_fragment, null);
		view.findViewById(R.id.query_panel);
		queryAction = (ImageButton) view.findViewById(R.id.queryAction);
		queryInput = (EditText) view.findViewById(R.id.inputView);
		insertButton = (Button) view.findViewById(R.id.insertButton);
		// The button is hidden before the media is handed over, so one pick cannot be sent twice
		// before the next bridge callback shows the button again.
		insertButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				insertButton.setVisibility(View.GONE);
				onMediaAdded(media);
			}
		});
		queryAction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Uri.encode percent-encodes the typed text before it becomes part of the search
				// page's address.
				webView.loadUrl("http://m.baidu.com/img?#!/search/"
						+ Uri.encode(queryInput.getText().toString()) + "/0");
			}
		});
		insertButton.setVisibility(View.GONE);
		webView = (WebView) view.findViewById(R.id.webView1);
		// Cached copies are used before the network, even when stale. The app cache is kept in the
		// private "webcache" directory.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setAppCachePath(getActivity().getDir("webcache", Context.MODE_PRIVATE).getPath());
		webView.getSettings().setJavaScriptEnabled(true);

		initWebViewClient();
		// Page scripts reach this object as "client". Only methods annotated with
		// JavascriptInterface can be called from JavaScript.
		webView.addJavascriptInterface(new Object() {
			@SuppressWarnings("unused")
			@JavascriptInterface
			public void log(final String src) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						Log.i("log", src);
					}
				});
			}

			@SuppressWarnings("unused")
			@JavascriptInterface
			public void movie(final String icon, final String name,
					final String text) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						// Each callback overwrites the one shared media object, so the insert
						// button always hands over the latest pick.
						insertButton.setText("插入该影视信息");
						media.setImage(icon);
						media.setName(name);
						media.setType(Media.TYPE_MOVIE);
						insertButton.setVisibility(View.VISIBLE);
					}
				});

			}

			@SuppressWarnings("unused")
			@JavascriptInterface
			public void image(final String src, final String name,
					final int width, final int height) {
				handler.post(new Runnable() {

					@Override
					public void run() {
						insertButton.setText("使用此图片");
						media.setImage(src);
						media.setName(name);
						media.setType(Media.TYPE_IMAGE);
						insertButton.setVisibility(View.VISIBLE);
					}
				});

			}
		}, "client");

		webView.loadUrl(url);
		insertButton.setVisibility(View.GONE);
		return view;
	}

	public void onMovie() {
		Log.i("tag","onMovie");
		// Reports every image with the "poster" class as a movie, passing its src as the icon and
		// its title as the name.
		webView.loadUrl("javascript:for(var i in document.images){var img=document.images[i];if(img.className=='poster')client.movie(img.src,img.title,null)}");
	}
	
	public void onPage() {
		// Makes every image on the page clickable, reporting its src, title, width and height
		// through client.image.
		webView.loadUrl("javascript:for(var i in document.images){var img=document.images[i];img.onclick=function(){client.image(this.src,this.title,this.width,this.height)}}");
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void initWebViewClient() {
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// All navigation stays inside this WebView. A new page drops any pending pick, so
				// the button is hidden.
				view.loadUrl(url);
				Log.i("web2", url);
				insertButton.setVisibility(View.GONE);
				return true;
			}
			@Override
			public void onPageFinished(final WebView view, final String url) {
				super.onPageFinished(view, url);
				Log.i("web", url);
				final Handler handler = new Handler();
				// The script runs one second after the page reports finished. Addresses that
				// contain "#detail/movie/" after their first character get the poster scan, and
				// all other pages get click handlers on their images.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (url.indexOf("#detail/movie/") > 0) {
							onMovie();
						}else{
							onPage();
						}

					}

				}, 1000);
				insertButton.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
       inflater.inflate(R.menu.media_browser_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Empty hook called with the picked media; subclasses can override it to receive the
	 * selection.
	 */
	public void onMediaAdded(Media media) {
		
	}

}
