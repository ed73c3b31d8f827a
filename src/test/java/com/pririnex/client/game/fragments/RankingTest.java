/*
 * Robolectric tests of the ranking screen 排行榜面板. Players play sets through play first, then the
 * screen is opened, and firstPage waits until the pager's first tab has a filled grid. Cells are
 * compared with findRanking's order and values. Tapping a cell opens the 用户信息面板 for that player,
 * and its record row starts a challenge against them.
 */
package com.pririnex.client.game.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.GameServerBase;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.game.widgets.BattleFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pririnex.count.entity.排行榜;
import pririnex.count.entity.用户详细信息;
import pririnex.count.entity.表达式;
import pririnex.service.ClientConfig;
import pririnex.service.ClientService;

@RunWith(RobolectricTestRunner.class)
public class RankingTest extends GameServerBase {

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The first tab's grid once the server's ranking is in it. */
	static GridView firstPage(ActivityTemplate activity) throws InterruptedException {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
		// The pager adds its pages and the grid gets its adapter only after the server answers, so
		// both are awaited.
		idleUntil(() -> pager.getChildCount() > 0
				&& ((GridView) pager.getChildAt(0)).getAdapter() != null);
		return (GridView) pager.getChildAt(0);
	}

	@Test
	public void theFirstTabListsTheBestScoresInTheServersOrder() throws Exception {
		// The weak player answers 1 question in 20 s and the strong one all 5 in 6 s, so 乙 must
		// head the ranking.
		play(session("weak", "甲"), ClientService.get().getRandomCountByGroup(0), 1, 20000);
		play(session("strong", "乙"), ClientService.get().getRandomCountByGroup(0), 5, 6000);
		GridView grid = firstPage(open(排行榜面板.class, "排行榜"));

		List<排行榜> ranking = ClientService.get().findRanking(0, 0);
		// The grid must show three entries in all, as asserted here.
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("乙", ranking.get(0).get用户信息().getNick());
		for (int i = 0; i < ranking.size(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(ranking.get(i).get用户信息().getNick(), text(cell, R.id.nickView));
			assertEquals("最好成绩 " + ranking.get(i).get最高分数(), text(cell, R.id.labelView));
			// A cell's rank is its 1-based position, so the first cell shows "1".
			assertEquals("" + (i + 1), text(cell, R.id.levelView));
		}
	}

	@Test
	public void aTappedCellShowsThatPlayerWhoseRecordButtonChallengesThem() throws Exception {
		表达式 set = ClientService.get().getRandomCountByGroup(1);
		play(session("rival", "对手"), set, 5, 9000);
		ActivityTemplate activity = open(排行榜面板.class, "排行榜");
		GridView grid = firstPage(activity);
		// Tapping the first cell opens the player panel, which the fragment manager holds under
		// the tag "用户信息面板".
		grid.performItemClick(null, 0, 0);
		idle(100);
		View view = activity.getSupportFragmentManager().findFragmentByTag("用户信息面板").getView();
		// The panel fills from a server answer, so the test waits until the rival's nick is shown.
		idleUntil(() -> text(view, R.id.appNickView).equals("对手"));

		用户详细信息 rival = ClientService.get().getUserInfo(ClientConfig.getLoginResult().getAccessId(), "rival");
		assertEquals("" + rival.get积分(), text(view, R.id.scroeView));
		assertEquals("" + rival.get金币(), text(view, R.id.silverView));
		assertEquals("" + rival.get排行(), text(view, R.id.rankingView));
		LinearLayout records = (LinearLayout) view.findViewById(R.id.record_list);
		// The rival played once, so there is one record row.
		assertEquals(1, records.getChildCount());

		records.getChildAt(0).findViewById(R.id.action).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(比拼对战面板.class.getName(), next.getStringExtra("fragment"));
		// The challenge carries the rival's client id, and its battle must load the same set the
		// rival played.
		assertEquals("挑战-对手", next.getStringExtra("title"));
		assertEquals("rival", next.getStringExtra("ClientId"));
		BattleFragment battle = fragment(open(next));
		idleUntil(() -> battle.get表达式() != null);
		assertEquals(set.get表达式ID(), battle.get表达式().get表达式ID());
	}
}
