/*
 * Tests WarnService's once-per-period flags, its repeating alarm and its notifications. setUp
 * points DataService.context at the application before building the service. The anonymous
 * subclass captures the RemoteViews and value passed to onUpdateRemoteView, so a test can check
 * that the posted custom notification uses that same view.
 */
package com.pririnex.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.pririnex.client.game.suannihen.lib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class WarnServiceTest {

	Application app;
	NotificationManager manager;
	ShadowNotificationManager notices;
	/**
	 * These two fields are written only by the overridden onUpdateRemoteView.
	 */
	RemoteViews filled;
	String filledWith;

	WarnService<String> service;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		DataService.context = app;
		service = new WarnService<String>(app) {
			@Override
			public void onUpdateRemoteView(RemoteViews rv, String t) {
				filled = rv;
				filledWith = t;
			}
		};
		manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		notices = shadowOf(manager);
	}

	@Test
	public void tasksAreDueOncePerPeriodPerKey() {
		// For each key and period the first call returns true and the next false. "three" with 3
		// hours is tracked under its own key.
		assertTrue(WarnService.dayTask("sign"));
		assertFalse(WarnService.dayTask("sign"));
		assertTrue(WarnService.weekTask("week"));
		assertFalse(WarnService.weekTask("week"));
		assertTrue(WarnService.hourTask("hour"));
		assertFalse(WarnService.hourTask("hour"));
		assertTrue(WarnService.hourTask("three", 3));
		assertFalse(WarnService.hourTask("three", 3));
		// Days since the epoch, e.g. 172800000 ms / 86400000 = day 2. Writing yesterday's day
		// number under "sign" in "warn_setting" makes dayTask true again, so that stored value
		// decides whether a task is due.
		int today = (int) (System.currentTimeMillis() / 86400000L);
		app.getSharedPreferences("warn_setting", Context.MODE_PRIVATE).edit().putInt("sign", today - 1).commit();
		assertTrue(WarnService.dayTask("sign"));
	}

	@Test
	public void repeatingAlarmIsSetAndCancelled() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// Expects one ELAPSED_REALTIME alarm with a 60000 ms interval, sending a "repeating"
		// intent to the given class. cancelRepeat with the same arguments must leave no alarm.
		service.setRepeat(60000, 7, WarnServiceTest.class);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(60000, alarm.getIntervalMs());
		assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.getType());
		Intent sent = shadowOf(alarm.operation).getSavedIntent();
		assertEquals("repeating", sent.getAction());
		assertEquals(WarnServiceTest.class.getName(), sent.getComponent().getClassName());
		service.cancelRepeat(60000, 7, WarnServiceTest.class);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void showNotificationPostsItsTitleTextAndIntent() {
		Intent open = new Intent(app, WarnServiceTest.class);
		service.showNotification(android.R.drawable.star_on, "标题", "内容", open);
		// The plain notification is expected under id 0, with its title, text and the target
		// component of its content intent.
		Notification n = notices.getNotification(0);
		assertEquals("标题", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("内容", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(open.getComponent(), shadowOf(n.contentIntent).getSavedIntent().getComponent());
	}

	@Test
	public void showCustomNotificationFillsItsViewAndIsOngoingWhileRunning() {
		// While running, notification 5 must be ongoing and use the RemoteViews given to the hook,
		// with the layout passed in. Once running is off, notification 6 is not ongoing, and
		// clearing 5 leaves only 6.
		service.setRunning(true);
		service.showCustomNotification(android.R.drawable.star_on, 5, "ticker", R.layout.play_group_item, "data",
				new Intent(app, WarnServiceTest.class));
		Notification n = notices.getNotification(5);
		assertSame(filled, n.contentView);
		assertEquals("data", filledWith);
		assertEquals(R.layout.play_group_item, n.contentView.getLayoutId());
		assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		service.setRunning(false);
		service.showCustomNotification(android.R.drawable.star_on, 6, "ticker", R.layout.play_group_item, "data",
				new Intent(app, WarnServiceTest.class));
		assertEquals(0, notices.getNotification(6).flags & Notification.FLAG_ONGOING_EVENT);
		service.clearNotification(5);
		assertEquals(null, notices.getNotification(5));
		assertEquals(1, notices.size());
	}
}
