/*
 * Opens AppFragment in ActivityTemplate and checks that its two app entries sit side by side in
 * one row of the FlowLayout.
 */
package com.pririnex.client.fragments;

import static com.pririnex.client.LibraryScreens.open;
import static com.pririnex.client.LibraryScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.common.service.impl.ImageCache;

import com.pririnex.api.R;
import com.pririnex.client.widgets.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppFragmentTest {

	@Test
	public void showsTheStudiosAppsSideBySideWithHeadAndName() {
		ImageCache.init(RuntimeEnvironment.getApplication());
		// the support library wraps a fragment's view
		ViewGroup view = (ViewGroup) open(AppFragment.class, new Intent()).getView();
		// The FlowLayout is the wrapper's first child.
		FlowLayout apps = (FlowLayout) view.getChildAt(0);
		assertEquals(2, apps.getChildCount());
		View first = apps.getChildAt(0), second = apps.getChildAt(1);
		assertEquals("算你狠", ((TextView) first.findViewById(R.id.title)).getText().toString());
		assertEquals("背单词", ((TextView) second.findViewById(R.id.title)).getText().toString());
		// Waits for the second head image before positions are compared.
		until(() -> ((ImageView) second.findViewById(R.id.head)).getDrawable() != null);
		// one row: the second item starts where the first ends
		assertEquals(first.getTop(), second.getTop());
		assertTrue(first.getRight() > 0);
		// Touching edges mean the FlowLayout leaves no gap between items.
		assertEquals(first.getRight(), second.getLeft());
	}
}
