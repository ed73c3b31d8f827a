/*
 * Broadcasts push text messages to the app the way the XG push service delivers them, with a
 * custom_content JSON that names a task class, then inspects the posted notifications. Each task
 * class in pririnex.count.messages must post a notification that opens LoadingActivity. A
 * ClientAction without @Callable must not run, and a message without custom content must post
 * nothing.
 */
package com.pririnex.xg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pririnex.client.activitys.LoadingActivity;
import com.pririnex.client.messages.ChallengeMessage;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class XGMessageReceiverTest {

	/**
	 * These fields are set for each test instance, since the runner gives every test a fresh
	 * application.
	 */
	Application app = RuntimeEnvironment.getApplication();
	NotificationManager manager = (NotificationManager) app
			.getSystemService(Context.NOTIFICATION_SERVICE);

	/** A task the receiver must refuse: it is not marked @Callable. */
	public static class UnmarkedTask extends ClientAction<ChallengeMessage> {
		/**
		 * The flag is static, so the test resets it before pushing.
		 */
		static boolean ran;

		@Override
		public void execute(ChallengeMessage param) {
			ran = true;
		}
	}

	/** Sends a push text message to the app as the push service does, and lets it run. */
	void push(String customContent) {
		// setPackage keeps the broadcast within this app, and idling the main looper lets the
		// receiver and whatever it posts finish before the assertions.
		Intent intent = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE);
		intent.setPackage(app.getPackageName());
		intent.putExtra("title", "通知");
		intent.putExtra("content", "内容");
		intent.putExtra("custom_content", customContent);
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The posted notifications a user would see, by title. */
	Map<String, Notification> shown() {
		// Keyed by title, so of two notifications with the same title only the last one read is
		// kept.
		Map<String, Notification> byTitle = new HashMap<String, Notification>();
		for (Notification n : shadowOf(manager).getAllNotifications()) {
			byTitle.put(n.extras.getString(Notification.EXTRA_TITLE), n);
		}
		return byTitle;
	}

	@Test
	public void eachTaskPostsItsNotificationOpeningLoadingActivity() {
		// Each case pairs a task's simple class name with the notification title it must post.
		String[][] cases = { { "ChallengeTask", "你的成绩被超越了" },
				{ "SurpassedTask", "你的成绩被超越了2" }, { "AppLevelUpTask", "test" },
				{ "ItemClaimTask", "test" } };
		for (String[] c : cases) {
			// Clearing before each push keeps an earlier case's notification from passing a later
			// one.
			manager.cancelAll();
			push("{\"class\":\"pririnex.count.messages." + c[0]
					+ "\",\"clientId\":\"c1\",\"记录ID\":\"r1\"}");
			Map<String, Notification> shown = shown();
			// On failure the message shows the task and the titles that were actually posted.
			assertTrue(c[0] + " " + shown.keySet(), shown.containsKey(c[1]));
			Intent target = shadowOf(shown.get(c[1]).contentIntent).getSavedIntent();
			assertEquals(LoadingActivity.class.getName(), target.getComponent()
					.getClassName());
			// SurpassedTask is also expected to post a second notification, titled "aaaa".
			if (c[0].equals("SurpassedTask")) {
				// the local push notification goes out beside it
				assertTrue(shown.containsKey("aaaa"));
			}
		}
	}

	@Test
	public void classWithoutCallableIsNotRun() {
		UnmarkedTask.ran = false;
		// The class exists and extends ClientAction, so only the missing @Callable keeps it from
		// running and posting.
		push("{\"class\":\"" + UnmarkedTask.class.getName() + "\",\"clientId\":\"c1\"}");
		assertFalse(UnmarkedTask.ran);
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
	}

	@Test
	public void messageWithoutCustomContentDoesNothing() {
		// A null custom_content must post no notification at all.
		push(null);
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
	}
}
