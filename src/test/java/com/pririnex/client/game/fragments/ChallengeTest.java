/*
 * Robolectric tests of the challenge screens opened in ActivityTemplate. 挑战面板 shows the server's
 * groups in a grid, and tapping a group opens 挑战列表面板 with that group's question sets. Tapping a
 * row plays that set, and the menu plays the whole group. openGroup repeats the tap and open steps
 * that two tests need. The last test checks that the progress bar shows only while a game screen
 * is still waiting for the server.
 */
package com.pririnex.client.game.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pririnex.client.fragments.HelpFragment;
import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.GameServerBase;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.game.widgets.BattleFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pririnex.count.entity.分组;
import pririnex.count.entity.表达式;
import pririnex.count.entity.表达式摘要;
import pririnex.server.GameServer;
import pririnex.service.ClientService;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest extends GameServerBase {

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The group's set list, opened as a tap on the group grid opens it. */
	static ListView openGroup(ActivityTemplate activity, int group) throws InterruptedException {
		// openGroup taps the grid at the group's number as both position and id, so
		// openGroup(activity, 3) opens the screen for groupId 3.
		GridView grid = (GridView) activity.findViewById(R.id.listView);
		idleUntil(() -> grid.getAdapter() != null);
		grid.performItemClick(null, group, group);
		ActivityTemplate sets = open(shadowOf(activity).getNextStartedActivity());
		ListView list = (ListView) sets.findViewById(R.id.listView);
		idleUntil(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void theGridShowsTheServersGroupsAndATapListsThatGroupsSets() throws Exception {
		表达式 set = ClientService.get().getRandomCountByGroup(2);
		// The rival answers all 5 questions of a group-2 set in 9000 ms, so it holds group 2's
		// best score, top.
		int top = play(session("rival", "对手"), set, 5, 9000).get得分();
		ActivityTemplate activity = open(挑战面板.class, "挑战");
		GridView grid = (GridView) activity.findViewById(R.id.listView);
		idleUntil(() -> grid.getAdapter() != null);
		List<分组> groups = ClientService.get().findGroupList();
		assertEquals(groups.size(), grid.getAdapter().getCount());
		// Building a cell through the adapter tests its content without depending on which cells
		// the grid has laid out.
		View champion = grid.getAdapter().getView(2, null, grid);
		assertEquals(groups.get(2).get名称(), text(champion, R.id.text));
		assertEquals("小学", text(champion, R.id.levelView));
		// The champion line is the nick, "(冠军)", two spaces, the score and "分".
		assertEquals("对手(冠军)  " + top + "分", text(champion, R.id.memo));
		View none = grid.getAdapter().getView(0, null, grid);
		// No one has played group 0, so its cell hides the footer.
		assertEquals(View.GONE, none.findViewById(R.id.footer).getVisibility());

		grid.performItemClick(null, 2, 2);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(挑战列表面板.class.getName(), next.getStringExtra("fragment"));
		assertEquals(groups.get(2).get名称(), next.getStringExtra("title"));
		ListView list = (ListView) open(next).findViewById(R.id.listView);
		idleUntil(() -> list.getAdapter() != null);
		List<表达式摘要> sets = ClientService.get().findCountList(2, 0);
		assertEquals(sets.size(), list.getAdapter().getCount());
		for (int i = 0; i < sets.size(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(sets.get(i).get文本() + " = ? ", text(row, R.id.exper));
			if (sets.get(i).get表达式ID().equals(set.get表达式ID())) {
				// Only the played set shows a record; its 9000 ms shows as "最快 9秒".
				assertEquals("纪录 " + top + "分 \t最快 9秒", text(row, R.id.timeView));
			}
		}
	}

	@Test
	public void aRowTapPlaysThatSetAndTheMenuPlaysTheGroup() throws Exception {
		ActivityTemplate activity = open(挑战面板.class, "挑战");
		ListView list = openGroup(activity, 3);
		ActivityTemplate sets = (ActivityTemplate) list.getContext();
		表达式摘要 row = (表达式摘要) list.getAdapter().getItem(1);
		list.performItemClick(null, 1, 1);
		ActivityTemplate battleActivity = open(shadowOf(sets).getNextStartedActivity());
		BattleFragment battle = fragment(battleActivity);
		idleUntil(() -> battle.get表达式() != null);
		assertEquals(row.get表达式ID(), battle.get表达式().get表达式ID());
		// The battle's title is "挑战-" followed by the list screen's title, the group name.
		assertEquals("挑战-" + sets.getTitle(), battleActivity.getTitle().toString());

		shadowOf(sets).clickMenuItem(R.id.startGame);
		Intent group = shadowOf(sets).getNextStartedActivity();
		assertEquals(比拼对战面板.class.getName(), group.getStringExtra("fragment"));
		// The menu's startGame item plays the whole group as 比拼对战面板 with that group's id.
		assertEquals(3, group.getIntExtra("groupId", -1));
	}

	@Test
	public void theSpinnerShowsOnlyWhileAGameScreenLoads() throws Exception {
		// A screen that does not load a game never shows the progress bar.
		assertEquals(View.GONE, open(HelpFragment.class, "帮助").findViewById(R.id.progressBar).getVisibility());
		ActivityTemplate grid = open(挑战面板.class, "挑战");
		idleUntil(() -> ((GridView) grid.findViewById(R.id.listView)).getAdapter() != null);
		assertEquals(View.GONE, grid.findViewById(R.id.progressBar).getVisibility());
		// With the server stopped, the grid's request fails with the network toast and the
		// progress bar stays visible.
		GameServer.stop();
		ActivityTemplate offline = open(挑战面板.class, "挑战");
		idleUntil(() -> "网络好像有点不给力".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, offline.findViewById(R.id.progressBar).getVisibility());
	}
}
