/*
 * Drives the battle screen under Robolectric against the game server prepared by GameServerBase.
 * The battle() helper opens the 比拼对战面板 activity with key/value extras and waits until both a
 * question set and the opponent list are loaded. start() presses start and waits out the mask, and
 * again() presses reset or next on the score panel and waits for a new set. The tests play rounds
 * by typing each answer, then check the record that reached ClientService, the score panel, the
 * time limit, lifecycle pauses and recreation, offline play, the order in which extras choose a
 * set, and the share menu. A round must go through battle() and then start() before answers are
 * typed, and the score views exist only after a round ends.
 */
package com.pririnex.client.game.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.GameServerBase;
import com.pririnex.client.game.fragments.比拼对战面板;
import com.pririnex.client.game.suannihen.lib.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pririnex.count.entity.做题记录;
import pririnex.count.entity.算式;
import pririnex.count.entity.表达式;
import pririnex.server.GameServer;
import pririnex.service.ClientService;

@RunWith(RobolectricTestRunner.class)
public class BattleFragmentTest extends GameServerBase {

	/**
	 * Extras alternate key and value. Waiting for both the set and the opponents adapter means no
	 * test reads a fragment that is still loading; each call opens a fresh activity.
	 */
	static BattleFragment battle(Object... extras) throws InterruptedException {
		ActivityTemplate activity = open(比拼对战面板.class, "挑战", extras);
		BattleFragment battle = fragment(activity);
		idleUntil(() -> battle.get表达式() != null && battle.players.getAdapter() != null);
		return battle;
	}

	static void start(BattleFragment battle) {
		// After the click the test idles 3300 ms of looper time and then requires the mask to be
		// gone, which every later test takes to mean the round is playable.
		battle.getView().findViewById(R.id.startAction).performClick();
		idle(3300);
		assertEquals(View.GONE, battle.getView().findViewById(R.id.mask).getVisibility());
	}

	@Test
	public void rightAnswersSubmitTheRoundAndCountUpToTheServersScore() throws Exception {
		// The same set is first played as another session, so a rival record exists; its id is
		// kept to match against the opponent stored with the submitted record.
		表达式 set = ClientService.get().getRandomCountByGroup(0);
		String rival = play(session("rival", "对手"), set, 1, 20000).getId();
		BattleFragment battle = battle("表达式ID", set.get表达式ID());
		View view = battle.getView();
		ListView opponents = (ListView) view.findViewById(R.id.listView);
		// The list is expected to hold four rows although only one rival played, and the first row
		// must be that rival's record.
		assertEquals(4, opponents.getAdapter().getCount());
		assertEquals("对手", ((做题记录) opponents.getAdapter().getItem(0)).get用户信息().getNick());

		start(battle);
		// more digits than an int holds are no answer
		((EditText) view.findViewById(R.id.editText)).setText("12345678901");
		// Each label must show the current question before its answer is typed. The idle gives
		// each answer a second of game time, and Math.abs types the result without any sign.
		for (算式 question : set.get算式列表()) {
			assertEquals(question.get表达式(), ((TextView) view.findViewById(R.id.labelView)).getText().toString());
			idle(1000);
			((EditText) view.findViewById(R.id.editText)).setText("" + Math.abs(question.get结果()));
		}
		// The footer becomes visible only once the last answer is accepted and the round has
		// ended, so waiting for it covers the submission.
		idleUntil(() -> view.findViewById(R.id.footer) != null
				&& view.findViewById(R.id.footer).getVisibility() == View.VISIBLE);

		// The stored record must belong to "me" and show the same score as the panel. It needs one
		// operation per question, the same end time for the last answer, a total time between that
		// end and the fragment's clock, and exactly one opponent, the rival.
		做题记录 mine = ClientService.get().findCountRecord(set.get表达式ID(), 0).get(0);
		assertEquals("me", mine.getClientId());
		assertEquals("" + mine.get得分(), ((TextView) view.findViewById(R.id.score)).getText().toString());
		assertEquals(set.get算式列表().size(), mine.get操作记录().size());
		int lastAnswer = battle.getRecords().get(set.get算式列表().size() - 1).getEnd();
		assertEquals(lastAnswer, mine.get操作记录().get(set.get算式列表().size() - 1).getEnd());
		assertTrue(mine.get用时() >= lastAnswer && mine.get用时() <= battle.getTime());
		assertEquals(1, mine.get对手列表().size());
		assertEquals(rival, mine.get对手列表().get(0).get记录ID());

		// Reset must ask for the set with the same id again.
		assertEquals(set.get表达式ID(), again(battle, R.id.resetButton).get表达式ID());
	}

	/** Reset or next on the score panel: the panel goes and a set is asked for again. */
	static 表达式 again(BattleFragment battle, int button) throws InterruptedException {
		// The wait compares object identity, so a reload of the same set id still ends it.
		// Afterwards start is visible again and the score view has been removed.
		表达式 played = battle.get表达式();
		battle.getView().findViewById(button).performClick();
		idleUntil(() -> battle.get表达式() != played);
		assertEquals(View.VISIBLE, battle.getView().findViewById(R.id.startAction).getVisibility());
		assertEquals(null, battle.getView().findViewById(R.id.score));
		return battle.get表达式();
	}

	@Test
	public void aRoundPastTheTimeLimitSubmitsNothing() throws Exception {
		BattleFragment battle = battle("groupId", 0);
		start(battle);
		// The game's clock counts its own 100 ms ticks, which run behind the looper's clock.
		idle(battle.get表达式().get限定时间() * 2);
		TextView score = (TextView) battle.getView().findViewById(R.id.score);
		// A timed-out round shows "未按时完成", still shows the footer and stores no record; next then
		// brings a set from group 0 again.
		idleUntil(() -> score.getText().toString().equals("未按时完成"));
		assertEquals(View.VISIBLE, battle.getView().findViewById(R.id.footer).getVisibility());
		assertTrue(ClientService.get().findCountRecord(battle.get表达式().get表达式ID(), 0).isEmpty());
		assertEquals(0, again(battle, R.id.nextButton).get分组());
	}

	@Test
	public void aRoundTimingOutBehindAnotherScreenShowsItsPanelWhichARecreationDrops() throws Exception {
		BattleFragment battle = battle("groupId", 0);
		start(battle);
		// Pausing, saving state and stopping puts the screen in the background, so the time limit
		// passes while it is hidden. The panel still gets its timeout text, but after recreation
		// the result fragment is gone and only the battle panel is left.
		controller.pause().saveInstanceState(new Bundle()).stop();
		idle(battle.get表达式().get限定时间() * 2);
		assertEquals("未按时完成", ((TextView) battle.getView().findViewById(R.id.score)).getText().toString());
		controller.recreate();
		assertNull(controller.get().getSupportFragmentManager().findFragmentById(R.id.result));
		assertTrue(fragment(controller.get()) instanceof 比拼对战面板);
	}

	@Test
	public void aReturnStartsTheRoundOverWithItsClockStopped() throws Exception {
		BattleFragment battle = battle("groupId", 0);
		start(battle);
		// A pause and resume must leave the clock frozen for the next second and bring back the
		// start button, so the round starts over.
		controller.pause().resume();
		int time = battle.getTime();
		idle(1000);
		assertEquals(time, battle.getTime());
		assertEquals(View.VISIBLE, battle.getView().findViewById(R.id.startAction).getVisibility());
	}

	@Test
	public void withTheServerUnreachableStartWaitsForAQuestionSet() throws Exception {
		// The server is stopped first, and the fragment is taken without battle(), since battle()
		// would wait for a set that never comes. After start the mask stays visible for 5 s.
		GameServer.stop();
		BattleFragment battle = fragment(open(比拼对战面板.class, "挑战", "groupId", 0));
		idle(1000);
		battle.getView().findViewById(R.id.startAction).performClick();
		idle(5000);
		assertEquals(View.VISIBLE, battle.getView().findViewById(R.id.mask).getVisibility());
	}

	@Test
	public void aRoundEndingOfflineToastsSubmitsNothingAndClosesThePanel() throws Exception {
		BattleFragment battle = battle("groupId", 0);
		start(battle);
		// The network is dropped only after the round has started. After the last answer, the test
		// expects a toast, no result panel and no stored record, while sharing still opens a
		// chooser.
		shadowOf((ConnectivityManager) battle.getActivity().getSystemService(
				Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		for (算式 question : battle.get表达式().get算式列表()) {
			idle(1000);
			((EditText) battle.getView().findViewById(R.id.editText)).setText("" + Math.abs(question.get结果()));
		}
		idle(1000);
		assertEquals("当前无网络，不能提交成绩", ShadowToast.getTextOfLatestToast());
		assertNull(battle.getFragmentManager().findFragmentById(R.id.result));
		assertTrue(ClientService.get().findCountRecord(battle.get表达式().get表达式ID(), 0).isEmpty());
		shadowOf(battle.getActivity()).clickMenuItem(R.id.shareMeAction);
		idle(300);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(battle.getActivity()).getNextStartedActivity().getAction());
	}

	@Test
	public void theQuestionSetComesFromRecordThenSetThenPlayerThenGroupThenAccount() throws Exception {
		// Groups 1 and 3 are played by the rival and group 2 is only chosen. The assertions then
		// show the order: 记录ID beats 表达式ID and ClientId, 表达式ID beats ClientId, ClientId alone
		// gives the rival's played set, groupId gives its group, and no extras give group 0.
		表达式 recorded = ClientService.get().getRandomCountByGroup(1);
		String record = play(session("rival", "对手"), recorded, 5, 9000).getId();
		表达式 chosen = ClientService.get().getRandomCountByGroup(2);
		表达式 rivals = ClientService.get().getRandomCountByGroup(3);
		play(session("rival", "对手"), rivals, 5, 9000);

		assertEquals(recorded.get表达式ID(), battle("记录ID", record, "表达式ID", chosen.get表达式ID(),
				"ClientId", "rival").get表达式().get表达式ID());
		assertEquals(chosen.get表达式ID(), battle("表达式ID", chosen.get表达式ID(), "ClientId", "rival")
				.get表达式().get表达式ID());
		assertEquals(rivals.get表达式ID(), battle("ClientId", "rival").get表达式().get表达式ID());
		assertEquals(4, battle("groupId", 4).get表达式().get分组());
		assertEquals(0, battle().get表达式().get分组());
	}

	@Test
	public void theMenuSharesAScreenshotOrAsksForHelpWithOne() throws Exception {
		BattleFragment battle = battle();
		// Both items must open a chooser that wraps ACTION_SEND with a non-empty screenshot file
		// as its stream. Only the share item carries the app_share text.
		for (int item : new int[] { R.id.shareMeAction, R.id.helpMeAction }) {
			shadowOf(battle.getActivity()).clickMenuItem(item);
			idle(300);
			Intent chooser = shadowOf(battle.getActivity()).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
			assertEquals(item == R.id.shareMeAction, battle.getString(R.string.app_share)
					.equals(send.getStringExtra(Intent.EXTRA_TEXT)));
		}
	}
}
