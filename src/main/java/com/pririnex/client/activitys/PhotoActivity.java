package com.pririnex.client.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.pririnex.api.R;
import com.pririnex.client.adapters.MediaListAdapter;
import com.pririnex.client.entity.IImageable;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

/**
 * Shows the static mediaList as swipeable photo pages, opening at the "index" intent extra
 * (default 0).
 */
public class PhotoActivity extends SherlockFragmentActivity {

	ViewPager viewPager;
	CirclePageIndicator indicator;
	/**
	 * Shared by every instance and read directly in onCreate, so setMediaList must be called
	 * before this activity starts; without a list (a launch without it, or a restart after the
	 * process died) the activity closes at once.
	 */
	static List<IImageable> mediaList;

	public static List<IImageable> getMediaList() {
		return mediaList;
	}

	public static void setMediaList(List<IImageable> mediaList) {
		PhotoActivity.mediaList = mediaList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {

			actionBar.setSplitBackgroundDrawable(getResources().getDrawable(
					R.color.actionbar_bg_color));
		}

		actionBar.setBackgroundDrawable(getResources().getDrawable(
				R.color.actionbar_bg_color));
		super.onCreate(savedInstanceState);
		if (PhotoActivity.mediaList == null) {
			finish();
			return;
		}
		setContentView(R.layout.photo_layout);
		int index = getIntent().getIntExtra("index", 0);

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		indicator = (CirclePageIndicator) findViewById(R.id.pageIndicator);

		viewPager.setAdapter(new MediaListAdapter(getSupportFragmentManager(),
				PhotoActivity.mediaList));

		indicator.setViewPager(viewPager);
		// Only moves to the requested page when there is at least one item.
		if (PhotoActivity.mediaList.size() > 0)
			viewPager.setCurrentItem(index);

	}

	/**
	 * Saves no pages: they are built anew from mediaList, and support-v4 fails to save the pages
	 * that the pager hides.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

}
