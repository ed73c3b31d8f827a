/*
 * Opens BrowerFragment with a url and flags, then checks the first load, the toolbar menu, and
 * that with openWithBrowser set every link is handed to another app, or answered with a toast, and
 * logged.
 */
package com.pririnex.client.fragments;

import static com.pririnex.client.LibraryScreens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.Window;

import com.galhttprequest.MD5;
import com.pririnex.api.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowerFragmentTest {

	static final String HOME = "https://example.com/apps";

	@Test
	public void loadsTheUrlAndTheToolbarGoesHomeBackAndForward() {
		BrowerFragment f = (BrowerFragment) open(BrowerFragment.class,
				new Intent().putExtra("url", HOME).putExtra("showToolbar", true));
		ShadowWebView web = shadowOf(f.getWebView());
		assertEquals(HOME, web.getLastLoadedUrl());
		// without openWithBrowser the page follows its own links
		assertTrue(!web.getWebViewClient().shouldOverrideUrlLoading(f.getWebView(), HOME + "/2"));

		// Builds the options menu so its items can be clicked.
		f.getActivity().onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL,
				new RoboMenu(f.getActivity()));
		// the user followed a link
		web.pushEntryToHistory(HOME);
		f.getWebView().loadUrl(HOME + "/2");
		// History is filled in by hand so that back and forward have entries to move between.
		web.pushEntryToHistory(HOME + "/2");
		shadowOf(f.getActivity()).clickMenuItem(R.id.menus_home);
		// Home loads the starting url again.
		assertEquals(HOME, web.getLastLoadedUrl());
		shadowOf(f.getActivity()).clickMenuItem(R.id.menus_back);
		shadowOf(f.getActivity()).clickMenuItem(R.id.menus_farword);
		// Back and forward each call the WebView exactly once.
		assertEquals(1, web.getGoBackInvocations());
		assertEquals(1, web.getGoForwardInvocations());
	}

	@Test
	public void withOpenWithBrowserLinksGoOutAndAreCounted() {
		BrowerFragment f = (BrowerFragment) open(BrowerFragment.class,
				new Intent().putExtra("url", HOME).putExtra("openWithBrowser", true));
		android.webkit.WebViewClient client = shadowOf(f.getWebView()).getWebViewClient();

		for (String url : new String[] { "market://details?id=a", "mstore:a", "https://example.com/b" }) {
			// true means the WebView does not load the link itself; instead an ACTION_VIEW intent
			// for that exact URI is started.
			assertTrue(client.shouldOverrideUrlLoading(f.getWebView(), url));
			Intent out = shadowOf(f.getActivity()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, out.getAction());
			assertEquals(Uri.parse(url), out.getData());
		}
		// This scheme shows a toast and starts no activity.
		assertTrue(client.shouldOverrideUrlLoading(f.getWebView(), "unpublish:a"));
		assertEquals("即将发布，请稍后再来。", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(f.getActivity()).getNextStartedActivity());

		// The three links above are logged first, so index 3 is the unpublish link, and its URL is
		// logged as an MD5 rather than in plain text.
		String last = ShadowLog.getLogsForTag("StatService").get(3).msg;
		assertEquals("WEB_URL [" + MD5.encodeMD5String("unpublish:a") + "]", last);
	}
}
