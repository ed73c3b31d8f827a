/*
 * Shared setup for the game screen tests. Before each test it starts the server and clears
 * ClientService's static instance by reflection. It then signs in a player named "me" and keeps
 * the session and login result in ClientConfig; after each test the server is stopped. play posts
 * another player's round, and open builds a resumed ActivityTemplate, remembering its controller.
 * fragment returns the hosted fragment. idleUntil and runPostedAnswer advance the paused main
 * looper while also sleeping in real time, so that server answers have a chance to reach it.
 */
package com.pririnex.client.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import cn.trinea.android.common.service.impl.ImageCache;

import com.pririnex.client.game.suannihen.lib.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pririnex.count.entity.做题记录;
import pririnex.count.entity.操作记录;
import pririnex.count.entity.提交记录结果;
import pririnex.count.entity.表达式;
import pririnex.mobile.apis.Utils;
import pririnex.mobile.apis.entity.SessionInfo;
import pririnex.server.GameServer;
import pririnex.service.ClientConfig;
import pririnex.service.ClientService;

/**
 * Starts the server stand-in, points a fresh ClientService at it and signs "me" in, as
 * LoadingActivity does; helpers open ActivityTemplate screens and let other players play.
 */
public abstract class GameServerBase {

	@Before
	public void signIn() throws Exception {
		ClientConfig.setUrl(GameServer.start());
		// Nulls the static clientService field left by an earlier test before ClientService.get()
		// is called below with the new URL.
		Field service = ClientService.class.getDeclaredField("clientService");
		service.setAccessible(true);
		service.set(null, null);
		ImageCache.init(RuntimeEnvironment.getApplication());
		SessionInfo me = session("me", "我");
		ClientConfig.setSessionInfo(me);
		// The login result stored here is what screens read for the access id; LoginTest clears it
		// again to test logging in from the screen.
		ClientConfig.setLoginResult(ClientService.get().login(me));
	}

	@After
	public void stopServer() {
		GameServer.stop();
	}

	protected static SessionInfo session(String clientId, String nick) {
		SessionInfo info = new SessionInfo();
		info.setAppId("suannihen");
		info.setClientId(clientId);
		info.setNick(nick);
		info.setHead("file:///android_asset/heads/1.png");
		// The key is the MD5 of the base sign followed by the month sign of the filled-in info, so
		// it is computed after appId, clientId, nick and head are set; LoginTest prefixes it with
		// "0" to get a refused login.
		info.setAppKey(Utils.MD5(Utils.buildBaseSign(info) + Utils.buildMonthSign(info)));
		return info;
	}

	/** Another player's round on a set: the first answered questions, done in time ms. */
	protected static 提交记录结果 play(SessionInfo who, 表达式 set, int answered, int time) {
		// Answer i ends at time * i / answered, so 5 answers in 8000 ms end at 1600, 3200, 4800,
		// 6400 and 8000; with answered 0 the loop never runs and nothing is divided.
		做题记录 record = new 做题记录();
		record.set表达式ID(set.get表达式ID());
		record.set用时(time);
		for (int i = 1; i <= answered; i++) {
			操作记录 step = new 操作记录();
			step.setEnd(time * i / answered);
			record.get操作记录().add(step);
		}
		// The player is logged in afresh to get its own access id, so the record is filed under
		// who and not under "me".
		return ClientService.get().submitCountRecord(
				ClientService.get().login(who).getAccessId(), record);
	}

	/** ActivityTemplate hosting the fragment, with String or int extras given as name, value. */
	protected static ActivityTemplate open(Class<? extends Fragment> fragment, String title,
			Object... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTemplate.class);
		intent.putExtra("fragment", fragment.getName());
		intent.putExtra("title", title);
		// Extras come in name, value pairs: an odd count fails on extras[i + 1], and any value
		// that is not an Integer is cast to String, so a Long would throw.
		for (int i = 0; i < extras.length; i += 2) {
			if (extras[i + 1] instanceof Integer) {
				intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
			} else {
				intent.putExtra((String) extras[i], (String) extras[i + 1]);
			}
		}
		return open(intent);
	}

	/** The last screen opened, for its lifecycle. */
	protected static ActivityController<ActivityTemplate> controller;

	protected static ActivityTemplate open(Intent intent) {
		// setup() takes the activity through create, start and resume, and each call replaces
		// controller, so it always refers to the newest screen.
		controller = Robolectric.buildActivity(ActivityTemplate.class, intent).setup();
		return controller.get();
	}

	@SuppressWarnings("unchecked")
	protected static <F extends Fragment> F fragment(ActivityTemplate activity) {
		// The cast is unchecked, so a caller expecting the wrong fragment type gets a
		// ClassCastException where it uses the result.
		return (F) activity.getSupportFragmentManager().findFragmentById(R.id.mainFragment);
	}

	/** Runs the main looper until the server's answers have done what is awaited. */
	protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// At most 400 rounds of 20 ms of looper time plus 10 ms of real sleep, so about 4 s of
		// real waiting and 8 s of looper time before the final assertion fails.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			idle(20);
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	/** Waits, with a bound, for a server answer posted to the main looper, then runs it. */
	protected static void runPostedAnswer() throws InterruptedException {
		// Polls for up to about 4 s of real time until something is queued on the main looper,
		// then asserts that something is.
		for (int i = 0; i < 400 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
			Thread.sleep(10);
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
		// Running 10 ms of looper time executes the posted answer; a test passes only if that
		// answer's handling does not throw.
		idle(10);
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
