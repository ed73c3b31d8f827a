/*
 * Stand-in for the sliding-menu library LeftAndRightActivity was built on (not served by any
 * registry): content with a menu on the left and a secondary menu on the right that show over it
 * and hide again when the content beside them is touched. A closed menu stays laid out behind
 * the content (INVISIBLE), so its views can be scrolled before it opens.
 */
package com.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	View menu;
	View secondaryMenu;
	int touchModeAbove;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setContent(View content) {
		addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		menu = side(view, Gravity.LEFT);
	}

	public void setSecondaryMenu(View view) {
		secondaryMenu = side(view, Gravity.RIGHT);
	}

	// A menu covers four fifths of the width on its side and starts closed.
	private View side(View view, int gravity) {
		int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
		addView(view, new LayoutParams(width, LayoutParams.MATCH_PARENT, gravity));
		view.setBackgroundColor(0xfff2f2f2);
		view.setVisibility(INVISIBLE);
		return view;
	}

	public void showMenu() {
		secondaryMenu.setVisibility(INVISIBLE);
		menu.setVisibility(VISIBLE);
	}

	public void showSecondaryMenu() {
		menu.setVisibility(INVISIBLE);
		secondaryMenu.setVisibility(VISIBLE);
	}

	public void showContent() {
		menu.setVisibility(INVISIBLE);
		secondaryMenu.setVisibility(INVISIBLE);
	}

	public boolean isMenuShowing() {
		return menu.getVisibility() == VISIBLE;
	}

	public boolean isSecondaryMenuShowing() {
		return secondaryMenu.getVisibility() == VISIBLE;
	}

	/**
	 * The mode is only stored and no swipe opens a menu here, unlike SlidingMenu, where it decides
	 * where on the content a swipe can open one.
	 */
	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	// A touch on the content beside an open menu closes it.
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		View open = isMenuShowing() ? menu : isSecondaryMenuShowing() ? secondaryMenu : null;
		if (open != null && ev.getAction() == MotionEvent.ACTION_DOWN
				&& (ev.getX() < open.getLeft() || ev.getX() > open.getRight())) {
			showContent();
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
