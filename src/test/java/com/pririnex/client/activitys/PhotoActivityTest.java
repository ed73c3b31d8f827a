/*
 * Checks that PhotoActivity pages through the media list set statically and opens at the "index"
 * extra. It also checks that the activity finishes at once when no list has been set.
 */
package com.pririnex.client.activitys;

import static com.pririnex.client.LibraryScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.trinea.android.common.service.impl.ImageCache;

import com.pririnex.api.R;
import com.pririnex.client.entity.IImageable;
import com.pririnex.client.entity.Media;
import com.pririnex.client.fragments.PhotoFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

	@Test
	public void opensAtTheIndexAndShowsThatItemsImage() {
		// The image cache is set up before any page is built.
		ImageCache.init(RuntimeEnvironment.getApplication());
		List<IImageable> list = new ArrayList<IImageable>();
		for (int i = 1; i <= 3; i++) {
			Media m = new Media();
			m.setImage("file:///android_asset/heads/" + i + ".png");
			list.add(m);
		}
		// setMediaList is static, so the list must be set before the activity is built, and it
		// stays set across tests in the same run.
		PhotoActivity.setMediaList(list);
		ActivityController<PhotoActivity> controller = Robolectric.buildActivity(PhotoActivity.class,
				new Intent().putExtra("index", 2)).setup();
		PhotoActivity activity = controller.get();

		ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
		assertEquals(3, pager.getAdapter().getCount());
		// Index 2 is the third of the three items, so its page must show heads/3.png.
		assertEquals(2, pager.getCurrentItem());
		// the tag FragmentPagerAdapter gives its pages
		final PhotoFragment page = (PhotoFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.view_pager + ":2");
		assertEquals("file:///android_asset/heads/3.png", page.getUrl());
		// The picture arrives from other work, so the test waits until the photo view holds a
		// bitmap.
		until(() -> page.getPhotoView().getDrawable() instanceof BitmapDrawable);
		// leaving it, with pages the pager hides
		controller.pause().saveInstanceState(new Bundle()).stop();
	}

	@Test
	public void withoutAListItClosesAtOnce() {
		// Clears the shared static list, so this test does not depend on what an earlier test left
		// behind.
		PhotoActivity.setMediaList(null);
		assertTrue(Robolectric.buildActivity(PhotoActivity.class).setup().get().isFinishing());
	}
}
