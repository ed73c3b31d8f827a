/*
 * Robolectric tests of MainActivity, run on the base class's signed-in player. They cover the
 * options menu switching the centre panel and opening help, the developer panel and a share
 * chooser. They also cover the personal panel's notices, feed and records opening battles, its
 * relogin, comment and exit buttons, and recreating the screen. The last test checks the battle
 * extras of each notice type. openMain builds a resumed screen, fills a RoboMenu from its options
 * panel and runs 500 ms of posted work. centre reads the fragment in mainFragment, texts flattens
 * a view tree's texts, and extras checks an intent's target before returning its extras.
 */
package com.pririnex.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pririnex.client.fragments.AppFragment;
import com.pririnex.client.fragments.HelpFragment;
import com.pririnex.client.game.fragments.个人战绩面板;
import com.pririnex.client.game.fragments.主页面板;
import com.pririnex.client.game.fragments.挑战面板;
import com.pririnex.client.game.fragments.排行榜面板;
import com.pririnex.client.game.fragments.比拼对战面板;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.game.widgets.BattleFragment;
import com.pririnex.client.service.DataService;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import pririnex.count.entity.Message;
import pririnex.count.messages.ChallengeInviteMessage;
import pririnex.count.messages.ChallengeRecordMessage;
import pririnex.count.messages.DailyTaskMessage;
import pririnex.count.messages.LevelUpMessage;
import pririnex.count.messages.SurpassNoticeMessage;
import pririnex.count.messages.TaskMessage;
import pririnex.count.messages.WelcomeMessage;
import pririnex.count.entity.表达式;
import pririnex.mobile.apis.entity.UserInfo;
import pririnex.service.ClientService;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends GameServerBase {

	MainActivity main;
	RoboMenu menu;

	MainActivity openMain() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu = new RoboMenu(main);
		main.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		// Half a second of looper time lets the work posted during setup run before the tests look
		// at the screen.
		idle(500);
		return main;
	}

	Fragment centre() {
		return main.getSupportFragmentManager().findFragmentById(R.id.mainFragment);
	}

	/**
	 * Each TextView's text is followed by "|", and groups are walked depth first. A group holding
	 * texts "a" and "b" gives "a|b|", and other views give "", so contains("算你狠|") matches a whole
	 * text that ends there.
	 */
	static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "|";
		}
		StringBuilder sb = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	static Bundle extras(Intent intent) {
		// Every screen opened from here is an ActivityTemplate, so a wrong target fails before the
		// extras are read.
		assertEquals(ActivityTemplate.class.getName(), intent.getComponent().getClassName());
		return intent.getExtras();
	}

	@Test
	public void theMenuSwitchesTheCentreAndOpensHelpAndTheDeveloperPanel() throws Exception {
		openMain();
		assertTrue(centre() instanceof 主页面板);
		shadowOf(main).clickMenuItem(R.id.gameAction);
		idle(100);
		assertTrue(centre() instanceof 挑战面板);
		assertEquals(main.getString(R.string.label_vs_game), main.getTitle().toString());
		shadowOf(main).clickMenuItem(R.id.rankingAction);
		idle(100);
		assertTrue(centre() instanceof 排行榜面板);
		Fragment before = centre();
		shadowOf(main).clickMenuItem(R.id.homeAction);
		idle(100);
		assertTrue(centre() instanceof 主页面板);
		// Going home builds a new home panel instead of reusing the earlier one, which the
		// identity check compares against the ranking panel's predecessor.
		assertTrue(before != centre());

		shadowOf(main).clickMenuItem(R.id.helpAction);
		Bundle help = extras(shadowOf(main).getNextStartedActivity());
		assertEquals(HelpFragment.class.getName(), help.getString("fragment"));
		assertEquals("help.txt", help.getString("url"));
		// Only the presence of showToolbar is checked, not its value.
		assertTrue(help.containsKey("showToolbar"));

		shadowOf(main).clickMenuItem(R.id.devAction);
		// The developer item opens the secondary sliding menu, which must hold an AppFragment
		// listing the apps.
		assertTrue(main.getSlidingMenu().isSecondaryMenuShowing());
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.menu_frame_two) instanceof AppFragment);
		String apps = texts(main.findViewById(R.id.menu_frame_two));
		assertTrue(apps, apps.contains("算你狠|") && apps.contains("背单词|"));

		main.onBackPressed();
		// A back press while the secondary menu shows leaves a sliding menu showing instead of
		// leaving the screen.
		assertTrue(main.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void theShareItemSendsAScreenshot() throws Exception {
		openMain();
		shadowOf(main).clickMenuItem(R.id.shareAction);
		// The screenshot is written before the chooser starts, so the test gives it 400 ms of
		// looper time.
		idle(400);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(main.getString(R.string.app_share), send.getStringExtra(Intent.EXTRA_TEXT));
		// The shared stream must point at a file that really exists on disk.
		assertTrue(new java.io.File(send.<android.net.Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath()).isFile());
	}

	@Test
	public void thePersonalPanelsNoticeFeedAndRecordRowsOpenTheirBattles() throws Exception {
		表达式 set = ClientService.get().getCountByAccessId(
				pririnex.service.ClientConfig.getLoginResult().getAccessId());
		// Both players finish the same set, the rival faster, so the feed and the player's own
		// records both have rows to tap.
		play(session("me", "我"), set, 5, 8000);
		play(session("rival", "对手"), set, 5, 7000);
		openMain();
		ViewGroup notices = (ViewGroup) main.findViewById(R.id.notice_list);
		ViewGroup feed = (ViewGroup) main.findViewById(R.id.log_list);
		ViewGroup records = (ViewGroup) main.findViewById(R.id.my_record_list);
		// Both lists fill from server answers, so the test waits until each has at least one row.
		idleUntil(() -> records.getChildCount() > 0 && feed.getChildCount() > 0);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.menu_frame) instanceof 个人战绩面板);
		assertEquals("我", ((TextView) main.findViewById(R.id.appNickView)).getText().toString());

		// the welcome notice's action opens a battle
		View notice = notices.getChildAt(0);
		assertEquals("欢迎|", texts(notice.findViewById(R.id.levelView)));
		notice.findViewById(R.id.action).performClick();
		// The notice starts its screen from the application context, so it is read from the
		// application's shadow, not from main's.
		Intent welcome = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// A default of -1 tells a missing groupId apart from group 0.
		assertEquals(0, extras(welcome).getInt("groupId", -1));
		BattleFragment battle = fragment(open(welcome));
		idleUntil(() -> battle.get表达式() != null);
		assertEquals(0, battle.get表达式().get分组());

		feed.getChildAt(0).findViewById(R.id.action).performClick();
		Bundle log = extras(shadowOf(main).getNextStartedActivity());
		assertEquals(比拼对战面板.class.getName(), log.getString("fragment"));
		assertEquals("rival", log.getString("ClientId"));

		records.getChildAt(0).findViewById(R.id.action).performClick();
		Bundle replay = extras(shadowOf(main).getNextStartedActivity());
		assertEquals(比拼对战面板.class.getName(), replay.getString("fragment"));
		// The replay must carry the id of the first record that findCountRecordByUser returns for
		// this player with argument 0.
		assertEquals(ClientService.get().findCountRecordByUser(
				pririnex.service.ClientConfig.getLoginResult().getAccessId(), 0).get(0).get记录ID(),
				replay.getString("记录ID"));
	}

	@Test
	public void thePersonalPanelsButtonsReloginCommentAndExitAfterOneBackPress() throws Exception {
		openMain();
		main.findViewById(R.id.commentButton).performClick();
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The comment button opens a store link built from the mzId string.
		assertEquals("mstore:http://app.meizu.com/phone/apps/" + main.getString(R.string.mzId),
				store.getDataString());

		main.findViewById(R.id.reloginButton).performClick();
		idle(100);
		// The relogin panel is a dialog found by its tag, and its nick field and sina button are
		// in that dialog.
		DialogFragment relogin = (DialogFragment) main.getSupportFragmentManager()
				.findFragmentByTag("帐户登录面板");
		((TextView) relogin.getDialog().findViewById(R.id.sns_nick)).setText("新号");
		relogin.getDialog().findViewById(R.id.sns_login_sina).performClick();
		idle(100);
		// The new nick shows as a toast once the relogin is handled.
		assertEquals("新号", ShadowToast.getTextOfLatestToast());

		// one back press opens the menu on the personal panel scrolled to 退出
		main.onBackPressed();
		idle(100);
		View exit = main.findViewById(R.id.exitSystemButton);
		// The back press must scroll the personal panel so that the exit button is on screen, and
		// tapping that button finishes the activity.
		assertTrue(main.findViewById(R.id.scrollView).getScrollY() > 0);
		assertTrue(exit.getGlobalVisibleRect(new android.graphics.Rect()));
		exit.performClick();
		assertTrue(main.isFinishing());
	}

	@Test
	public void aRecreatedMainScreenIsBuiltAnewAndTheGoneOnesPanelDropsLateAnswers()
			throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.setup();
		// The old screen's personal panel is kept before recreating, so it can be driven after its
		// activity is gone.
		个人战绩面板 gone = (个人战绩面板) controller.get().getSupportFragmentManager()
				.findFragmentById(R.id.menu_frame);
		idleUntil(() -> ((ViewGroup) controller.get().findViewById(R.id.notice_list)).getChildCount() > 0);
		// The recreated screen must come back with a home panel and fill its notices again.
		main = controller.recreate().get();
		assertTrue(centre() instanceof 主页面板);
		idleUntil(() -> ((ViewGroup) main.findViewById(R.id.notice_list)).getChildCount() > 0);

		// the gone screen's panel asks again; its answer comes when it has no activity
		gone.update();
		// Passes only if the answer to the gone panel's request is handled without throwing while
		// the panel has no activity.
		runPostedAnswer();
	}

	@Test
	public void eachNoticeOpensItsBattleWithItsOwnExtras() {
		DataService.context = RuntimeEnvironment.getApplication();
		UserInfo sender = new UserInfo();
		sender.setClientId("rival");
		sender.setNick("对手");
		ChallengeRecordMessage record = new ChallengeRecordMessage();
		record.set记录ID("r1");
		SurpassNoticeMessage surpass = new SurpassNoticeMessage();
		surpass.set记录ID("r2");
		TaskMessage task = new TaskMessage();
		task.set记录ID("r3");
		DailyTaskMessage daily = new DailyTaskMessage();
		daily.set表达式ID("e1");
		LevelUpMessage level = new LevelUpMessage();
		level.setLevel(3);
		List<Message> notices = Arrays.asList(new ChallengeInviteMessage(), record, surpass, task,
				daily, level, new WelcomeMessage());
		// Each row gives, in the order of the notice list, the expected title, the extra's key and
		// its value; level 3 gives "挑战-三年级" with groupId 3, and the welcome notice gives groupId
		// 0.
		Object[][] expected = { { "挑战-对手", "ClientId", "rival" }, { "挑战-对手", "记录ID", "r1" },
				{ "挑战-对手", "记录ID", "r2" }, { "挑战任务", "记录ID", "r3" }, { "每日任务", "表达式ID", "e1" },
				{ "挑战-三年级", "groupId", 3 }, { "开始挑战", "groupId", 0 } };
		for (int i = 0; i < notices.size(); i++) {
			Message notice = notices.get(i);
			notice.set用户信息(sender);
			notice.execute();
			// getNextStartedActivity takes the started intent off the queue, so each round reads
			// the intent of its own notice.
			Bundle extras = extras(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
			assertEquals(BattleFragment.class.getName(), extras.getString("fragment"));
			assertEquals(expected[i][0], extras.getString("title"));
			// The notice's class name labels the assertion, so a failure names the notice type.
			assertEquals(notice.getClass().getSimpleName(), expected[i][2], extras.get((String) expected[i][1]));
		}
	}
}
