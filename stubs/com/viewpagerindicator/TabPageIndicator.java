// Stands in for com.viewpagerindicator.TabPageIndicator of ViewPagerIndicator (served only as
// source that does not build on SDK 35): a row of tabs titled by the pager adapter's page titles;
// a tap shows that page, and the tab of the shown page is marked in blue.
package com.viewpagerindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabPageIndicator extends HorizontalScrollView implements
		ViewPager.OnPageChangeListener {

	static final ColorStateList TAB_COLORS = new ColorStateList(new int[][] {
			{ android.R.attr.state_selected }, {} }, new int[] { 0xFF3399FF, 0xFF555555 });

	final LinearLayout tabs;
	ViewPager viewPager;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Makes one tab per page of the pager's adapter, which must be set already, and follows the
	 * pager, taking its page change listener.
	 */
	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		viewPager.setOnPageChangeListener(this);
		tabs.removeAllViews();
		int padding = (int) (10 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
			final int page = i;
			TextView tab = new TextView(getContext());
			tab.setText(viewPager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, padding, padding, padding);
			tab.setTextColor(TAB_COLORS);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					TabPageIndicator.this.viewPager.setCurrentItem(page);
				}
			});
			tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		onPageSelected(viewPager.getCurrentItem());
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setSelected(i == position);
		}
		if (position < tabs.getChildCount())
			smoothScrollTo(tabs.getChildAt(position).getLeft(), 0);
	}

	/**
	 * Scroll events are dropped here, whereas TabPageIndicator passes them on to a listener set
	 * with setOnPageChangeListener, which this stub does not have.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
