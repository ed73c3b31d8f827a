/*
 * Wraps whatever layout a subclass sets inside a SlidingMenu, with an empty left frame and an
 * empty right frame that carry fixed ids. Fragments can then be placed in those frames by id.
 * getSlidingMenu, showMenu and showSecondaryMenu need setContentView to have run first, since
 * slidingMenu stays null until then.
 */
package com.pririnex.client.activitys;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.pririnex.client.game.suannihen.lib.R;
import com.slidingmenu.lib.SlidingMenu;

/**
 * An activity whose content has a menu on the left (menu_frame) and a secondary menu on the
 * right (menu_frame_two); subclasses fill the frames and the centre.
 */
public abstract class LeftAndRightActivity extends ActivityBase {

	SlidingMenu slidingMenu;

	@Override
	public void setContentView(int layoutResID) {
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setContent(getLayoutInflater().inflate(layoutResID, null));
		FrameLayout menu = new FrameLayout(this);
		menu.setId(R.id.menu_frame);
		slidingMenu.setMenu(menu);
		FrameLayout secondary = new FrameLayout(this);
		secondary.setId(R.id.menu_frame_two);
		slidingMenu.setSecondaryMenu(secondary);
		// The window's content is the sliding menu, which holds the inflated layout, so
		// findViewById still reaches that layout's views.
		super.setContentView(slidingMenu);
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	public void showMenu() {
		slidingMenu.showMenu();
	}

	public void showSecondaryMenu() {
		slidingMenu.showSecondaryMenu();
	}

	public abstract Fragment getMenusFragment();

	public abstract Fragment getDataListFragment();

	public abstract void setFragment(int title, Fragment fragment);
}
