/*
 * Robolectric tests that the list adapters build visible rows. The first test covers
 * CountListAdapter and UserGroupAdapter, which fill a LinearLayout from expressions. The second
 * covers UserAdapter and UserExperAdapter, which hand rows to a ListView.
 */
package com.pririnex.client.game.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pririnex.client.adapters.ObjectListAdapter;
import com.pririnex.client.adapters.ViewGroupAdapter;
import com.pririnex.client.game.suannihen.lib.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pririnex.count.entity.表达式;
import pririnex.mobile.apis.entity.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

	@Test
	public void groupAdaptersAddAVisibleRowPerExpression() {
		LinearLayout group = new LinearLayout(RuntimeEnvironment.getApplication());
		// Both adapters fill the same LinearLayout, and the count is still 2 after the second one,
		// so apply replaces the group's rows instead of adding to them.
		for (ViewGroupAdapter<表达式> adapter : Arrays.<ViewGroupAdapter<表达式>>asList(
				new CountListAdapter(group, Arrays.asList(new 表达式(), new 表达式())),
				new UserGroupAdapter(group, Arrays.asList(new 表达式(), new 表达式())))) {
			adapter.apply();
			assertEquals(2, group.getChildCount());
			View row = group.getChildAt(1);
			assertEquals(View.VISIBLE, row.getVisibility());
			// Each row has a MATCH_PARENT height and a WRAP_CONTENT width.
			assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.getLayoutParams().height);
			assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.getLayoutParams().width);
			assertNotNull((TextView) row.findViewById(R.id.text));
			assertNotNull((TextView) row.findViewById(R.id.countView));
		}
	}

	@Test
	public void listAdaptersShowAUserRowPerItem() {
		ListView list = new ListView(RuntimeEnvironment.getApplication());
		for (ObjectListAdapter<?> adapter : Arrays.<ObjectListAdapter<?>>asList(
				new UserAdapter(Arrays.asList(new UserInfo(), new UserInfo())),
				new UserExperAdapter(Arrays.asList(new 表达式())))) {
			// The last position is built, so with one item the row at position 0 is checked, and
			// with two the row at position 1.
			View row = adapter.getView(adapter.getCount() - 1, null, list);
			assertEquals(View.VISIBLE, row.getVisibility());
			assertNotNull((TextView) row.findViewById(R.id.text));
			assertNotNull((ImageView) row.findViewById(R.id.image));
		}
	}
}
