/*
 * Hosts one fragment chosen at run time. onCreate reads a fully qualified class name from the
 * "fragment" intent extra, builds that class by reflection and places it in the mainFragment
 * container of main_layout. An optional "title" extra sets the title, and an empty one also
 * removes the title bar. A fragment implementing ITitleFragment supplies its own action bar view.
 * The loading and no-data overrides show or hide the matching views, and shareTo bundles a
 * screenshot with the share text.
 */
package com.pririnex.client.game;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;

import com.actionbarsherlock.app.ActionBar;
import com.pririnex.client.activitys.ActivityBase;
import com.pririnex.client.activitys.ITitleFragment;
import com.pririnex.client.core.FileUtils;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.services.ProductManager;

import java.io.File;

public class ActivityTemplate extends ActivityBase {

	@Override
	public void nodata() {
		View view = findViewById(R.id.nodata);
		if (null != view) {
			view.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void loading() {
		View view = findViewById(R.id.loading);
		if (null != view) {
			view.setVisibility(View.VISIBLE);
		}
		// Showing the loading view also hides the no-data view, so the two are not both visible
		// after loading() runs.
		view = findViewById(R.id.nodata);
		if (null != view) {
			view.setVisibility(View.GONE);
		}
	}

	@Override
	public void loadingOver() {
		View view = findViewById(R.id.loading);
		if (null != view) {
			view.setVisibility(View.GONE);
		}
	}

	public SharedData shareTo() {
		SharedData share = new SharedData();

		Bitmap bmp = takeScreenShot(this);
		// Every call writes to the same share.jpg under the SD path. savePic returns the file that
		// replaces share.file.
		share.file = new File(FileUtils.getSDPATH() + "/share.jpg");
		share.file.deleteOnExit();
		share.file = savePic(bmp, share.file);
		share.text = getString(R.string.app_share);
		share.sms = getString(R.string.app_share);
		return share;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ProductManager.setFragmentManager(getSupportFragmentManager());
		ProductManager.setActivity(this);
		// getExtras() must not be null here. The name must belong to a Fragment subclass with an
		// accessible no-argument constructor, because newInstance uses that constructor.
		String fragment = getIntent().getExtras().getString("fragment");
		Fragment f = null;

		// Read once the layout is set, when the fragment's title view becomes the action bar's
		// custom view.
		boolean constTitle = false;
		// 无标题
		if (getIntent().hasExtra("title")
				&& "".equals(getIntent().getStringExtra("title"))) {
			// 两个函数的顺序不能换，先调用requestWindowFeature函数，然后再调用setContentView函数。相反requestWindowFeature函数不起作用。
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		Class<Fragment> clazz;
		try {
			clazz = (Class<Fragment>) Class.forName(fragment);
			f = clazz.newInstance();
			if (f instanceof ITitleFragment) {
				constTitle = true;
				if (this.getSupportActionBar() != null) {
					this.getSupportActionBar().setDisplayOptions(
							ActionBar.DISPLAY_SHOW_CUSTOM);
					this.getSupportActionBar().setDisplayShowCustomEnabled(
							true);
					this.getSupportActionBar().setBackgroundDrawable(
							getResources().getDrawable(R.color.Black));

				}
			} else {
				if (this.getSupportActionBar() != null) {
					this.getSupportActionBar().setBackgroundDrawable(
							getResources().getDrawable(R.color.Black));
				}
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// No saved fragments are restored: f is built anew from the intent, and a restored score
		// panel or dialog would come back without the data it was handed.
		super.onCreate(null);
		if (this.getSupportActionBar() != null) {
			this.getSupportActionBar().setBackgroundDrawable(
					getResources().getDrawable(R.color.Black));
		}
		setContentView(R.layout.main_layout);
		if (getIntent().hasExtra("title")) {
			setTitle(getIntent().getStringExtra("title"));
		}
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.mainFragment, f).commitAllowingStateLoss();

		if (constTitle) {
			ITitleFragment titleFragment = (ITitleFragment) f;
			if (getSupportActionBar() != null) {
				// The custom view spans the full width and is 300 pixels high. It is set after the
				// fragment transaction has been queued.
				getSupportActionBar().setCustomView(titleFragment.getTitleView(this),
						new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, 300));
			}
		}
	}

	/**
	 * A non-static inner class, so an instance needs an enclosing ActivityTemplate, as in shareTo.
	 * There text and sms hold the same string.
	 */
	public class SharedData {
		public String text;
		public String sms;
		public File file;
	}
}
