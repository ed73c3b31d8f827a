/*
 * Feeds a ViewPager one PhotoFragment per IImageable in a list, each showing that item's image.
 * The adapter keeps the list it is given, so the page count follows that list.
 */
package com.pririnex.client.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pririnex.client.entity.IImageable;
import com.pririnex.client.fragments.PhotoFragment;

import java.util.List;

public class MediaListAdapter extends FragmentPagerAdapter {

	List<IImageable> data;

	public MediaListAdapter(FragmentManager fm, List<IImageable> media) {
		super(fm);
		data = media;
	}

	public List<IImageable> getData() {
		return data;
	}

	public void setData(List<IImageable> data) {
		this.data = data;
	}

	@Override
	public int getCount() {

		return data.size();
	}

	@Override
	public Fragment getItem(int pos) {

		IImageable m = data.get(pos);

		// FragmentPagerAdapter asks for a page only when no fragment for that position exists in
		// the manager yet.
		return new PhotoFragment(m.getImage());
	}

}
