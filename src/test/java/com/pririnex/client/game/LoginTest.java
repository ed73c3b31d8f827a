/*
 * Robolectric tests of LoadingActivity. loggedOut first clears the login result left by the base
 * class's sign-in, so each screen has to log in by itself. openLoading builds a resumed screen,
 * signIn types a nick and taps the QQ button, and text reads the status line. The tests advance
 * the looper until the screen finishes, then inspect the next started activity and ClientConfig.
 * They cover a first login and the main screen after it, a screen recreated during a login, a
 * spoilt key, a stopped server, and the update check.
 */
package com.pririnex.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pririnex.client.game.suannihen.lib.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pririnex.mobile.apis.entity.LoginResult;
import pririnex.mobile.apis.entity.SessionInfo;
import pririnex.mobile.appliction.suannihen.IService;
import pririnex.server.GameServer;
import pririnex.service.ClientConfig;
import pririnex.service.ClientService;

/**
 * The loading screen signs in with the sign-in panel, logs in to the server stand-in and opens
 * MainActivity; a refused or failed login shows login_fail and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends GameServerBase {

	@Before
	public void loggedOut() {
		// JUnit runs the base class's @Before first, so this clears the result it stored, letting
		// assertLoginFailed prove a failed login stores none.
		ClientConfig.setLoginResult(null);
	}

	LoadingActivity openLoading() {
		return Robolectric.buildActivity(LoadingActivity.class).setup().get();
	}

	void signIn(LoadingActivity activity) {
		((EditText) activity.findViewById(R.id.sns_nick)).setText("小明");
		activity.findViewById(R.id.sns_login_qq).performClick();
	}

	String text(LoadingActivity activity) {
		return ((TextView) activity.findViewById(R.id.text)).getText().toString();
	}

	@Test
	public void signInAndLoginOpenMainActivity() throws Exception {
		LoadingActivity activity = openLoading();
		// Before the panel is used, the status line shows login_before.
		assertEquals(activity.getString(R.string.login_before), text(activity));
		signIn(activity);
		idleUntil(activity::isFinishing);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		SessionInfo session = ClientConfig.getSessionInfo();
		assertEquals("小明", session.getNick());
		assertEquals(2, session.getAccountType());
		LoginResult result = ClientConfig.getLoginResult();
		// A new player: registration (100 points, 500 silver) and the day's login (5 silver).
		assertEquals(100, result.getScore());
		assertEquals(505, result.getSilver());
		assertEquals(1, result.getRanking());
		assertEquals(0, result.getLevel());

		// The main screen's home panel fetches a question set for the player's level with the
		// access id.
		final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// The home panel's question set arrives asynchronously after setup, so the test waits
		// until it is present.
		idleUntil(() -> main.homeFragment.get表达式() != null);
		assertEquals(5, main.homeFragment.get表达式().get算式列表().size());
		assertEquals(0, main.homeFragment.get表达式().get分组());
	}

	@Test
	public void aRecreatedOrReturnedToLoadingScreenOpensOneMainScreen() throws Exception {
		ActivityController<LoadingActivity> controller = Robolectric
				.buildActivity(LoadingActivity.class).setup().recreate();
		signIn(controller.get());
		// back from another app, then turned, while the login is under way
		controller.pause().stop().restart().start().resume();
		LoadingActivity activity = controller.recreate().get();
		idleUntil(activity::isFinishing);
		// Three more seconds of looper time give any second, late start of MainActivity the chance
		// to happen, so the null check below proves there is exactly one.
		idle(3000);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void refusedKeyAndUnreachableServerShowLoginFail() throws Exception {
		// The key is spoilt on its way out, so the server's check refuses it.
		final IService real = ClientService.get().getService();
		// The proxy forwards every call to the real service after changing the first argument's
		// app key, so the server sees a key that no longer matches the session.
		ClientService.get().setService((IService) Proxy.newProxyInstance(
				IService.class.getClassLoader(), new Class<?>[] { IService.class },
				(proxy, method, args) -> {
					((SessionInfo) args[0]).setAppKey("0" + ((SessionInfo) args[0]).getAppKey());
					try {
						return method.invoke(real, args);
					} catch (InvocationTargetException e) {
						// Unwrapping passes the service's own exception to the caller instead of
						// the reflection wrapper, so the screen takes its normal failure path.
						throw e.getCause();
					}
				}));
		LoadingActivity activity = openLoading();
		signIn(activity);
		assertLoginFailed(activity);

		// Nothing listens on the stopped server's port; the account signed in above logs in at
		// once.
		Field f = ClientService.class.getDeclaredField("clientService");
		f.setAccessible(true);
		// Dropping the ClientService that holds the proxy keeps the spoilt key out of the second
		// half.
		f.set(null, null);
		GameServer.stop();
		assertLoginFailed(openLoading());
	}

	@Test
	public void theStartsUpdateCheckToastsOnlyAVersionAboveTheInstalledOne() throws Exception {
		try {
			// the check runs 3.5 to 8.5 s after the screen opens
			for (Integer version : new Integer[] { null, 1 }) {
				GameServer.newestVersion = version;
				openLoading();
				// 8500 ms of looper time covers the whole window in which the check can start.
				idle(8500);
				// the check's answer comes back to the main looper as a posted message
				runPostedAnswer();
				assertNull(ShadowToast.getTextOfLatestToast());
			}
			GameServer.newestVersion = 2;
			openLoading();
			idle(8500);
			// Version 2 is above the installed version, so this time the update toast must appear.
			idleUntil(() -> "有新版本，请到应用中心更新".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// newestVersion is static on the server, so it is reset even when an assertion fails,
			// keeping later tests free of it.
			GameServer.newestVersion = null;
		}
	}

	/**
	 * A failed login still finishes the screen, but it shows login_fail, starts nothing and leaves
	 * no login result.
	 */
	void assertLoginFailed(final LoadingActivity activity) throws InterruptedException {
		idleUntil(activity::isFinishing);
		assertEquals(activity.getString(R.string.login_fail), text(activity));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(ClientConfig.getLoginResult());
	}
}
