/*
 * Tests AppService's helpers for opening other apps and store pages. checkActivities(true) makes
 * Robolectric throw when an intent has no matching activity, instead of only recording it.
 * handle() registers an activity in another package for one action or view scheme, and each test
 * reads the next intent started on the application.
 */
package com.pririnex.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {

	Application app;
	AppService service;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).checkActivities(true);
		service = AppService.getService(app);
	}

	/** Installs an activity that answers the action, or views of the scheme. */
	void handle(String action, String scheme) {
		// The class name is built from the action's hash, so each action gets its own component.
		ComponentName c = new ComponentName("other.app", "other.app." + action.hashCode());
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		if (scheme != null)
			filter.addDataScheme(scheme);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, filter);
	}

	@Test
	public void openAppStartsItsAction() {
		handle("other.app.OPEN", null);
		// With the action installed, the expected launch carries that action, "query" set to the
		// last argument, and FLAG_ACTIVITY_NEW_TASK.
		service.打开应用("计算器", "12", "other.app", "other.app.OPEN", "1+1");
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals("other.app.OPEN", started.getAction());
		assertEquals("1+1", started.getStringExtra("query"));
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void openMissingAppToastsAndGoesToTheStorePage() {
		// Only views of the mstore scheme are handled, so the app's own action cannot start. The
		// test expects a toast naming the app in brackets and a store view whose URI ends in the
		// id "12".
		handle(Intent.ACTION_VIEW, "mstore");
		service.打开应用("计算器", "12", "other.app", "other.app.OPEN", "1+1");
		assertTrue(ShadowToast.getTextOfLatestToast().contains("[计算器]"));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals("mstore", started.getData().getScheme());
		assertTrue(started.getData().toString().endsWith("/12"));
	}

	@Test
	public void withoutAStoreTheMarketLinkOpens() {
		// Only the market scheme is handled. goComment must open the details page for the given
		// package, and goMarket the page for this app's own package.
		handle(Intent.ACTION_VIEW, "market");
		service.goComment("12", "other.app");
		assertEquals("market://details?id=other.app", shadowOf(app).getNextStartedActivity().getDataString());
		service.goMarket();
		assertEquals("market://details?id=" + app.getPackageName(),
				shadowOf(app).getNextStartedActivity().getDataString());
	}
}
