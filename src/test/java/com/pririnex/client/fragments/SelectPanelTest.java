/*
 * Builds a SelectPanel over 65 words with 5 columns and a close action, then adds it to a bare
 * FragmentActivity. It checks paging, the page label, padding cells and what a tap hands on. Every
 * callback appends to picked, so the final string records the order in which they ran.
 */
package com.pririnex.client.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pririnex.api.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectPanelTest {
	List<String> picked = new ArrayList<String>();

	@Test
	public void pagesThirtyItemsAPageAndHandsTheTappedItemOn() {
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < 65; i++)
			words.add("字" + i);
		SelectPanel<String> panel = new SelectPanel<String>() {
			@Override
			public String getLabel(Object data) {
				return (String) data;
			}

			@Override
			public void onItemSelected(View view, String o, int pos) {
				picked.add(o + "@" + pos);
			}

			@Override
			public void onCloseAction() {
				picked.add("closed");
			}
		};
		panel.setDataList(words);
		// With 30 cells a page, the 65 items fill pages of 30, 30 and 5, which gives 3 pages.
		panel.setNumCol(5);
		panel.setCloseable(true);
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, panel).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();

		View view = panel.getView();
		TextView label = (TextView) view.findViewById(R.id.pageLabel);
		// The label counts pages from 1 over the total.
		assertEquals("1/3", label.getText().toString());
		// The close action runs first, so "closed" leads picked.
		view.findViewById(R.id.closeAction).performClick();

		ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3/3", label.getText().toString());

		GridView last = null;
		// Pages are found by their TagInfo index, not by child position.
		for (int i = 0; i < pager.getChildCount(); i++)
			if (((SelectPanel.TagInfo) pager.getChildAt(i).getTag()).getIndex() == 2)
				last = (GridView) pager.getChildAt(i);
		// a full page of cells: items 60..64, then blank cells that take no taps
		assertEquals(30, last.getAdapter().getCount());
		// Cell 4 is the last real item, since page 2 starts at 2 × 30 = 60.
		View cell = last.getAdapter().getView(4, null, last);
		assertEquals("字64", ((TextView) cell.findViewById(R.id.text)).getText().toString());
		assertTrue(last.getAdapter().isEnabled(4));
		assertFalse(last.getAdapter().isEnabled(5));
		// Padding cells have no text view and are disabled.
		assertEquals(null, last.getAdapter().getView(5, null, last).findViewById(R.id.text));

		// The position handed on is the cell's place within its page, 4, not the item index 64.
		last.performItemClick(cell, 4, 4);
		assertEquals("[closed, 字64@4]", picked.toString());
	}
}
