/*
 * Main screen with sliding menus. The main container shows one of three panels, picked through
 * action bar items. The left menu holds the personal record panel and the secondary menu holds an
 * AppFragment. Each visit to home builds a new home panel, which refreshes the record panel after
 * scores are submitted. The record, ranking and challenge panels are created once and reused. The
 * static running flag is true from onCreate until onDestroy, and finish removes the panels and
 * saves the image cache that LoadingActivity loaded.
 */
package com.pririnex.client.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import cn.trinea.android.common.service.impl.ImageCache;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.pririnex.client.activitys.LeftAndRightActivity;
import com.pririnex.client.fragments.HelpFragment;
import com.pririnex.client.fragments.AppFragment;
import com.pririnex.client.game.fragments.个人战绩面板;
import com.pririnex.client.game.fragments.主页面板;
import com.pririnex.client.game.fragments.挑战面板;
import com.pririnex.client.game.fragments.排行榜面板;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.service.ImageService;
import com.tencent.stat.StatService;

import java.io.File;
import java.io.IOException;

import pririnex.count.entity.做题记录;

public class MainActivity extends LeftAndRightActivity {

	/**
	 * Static, so it reflects the last MainActivity created or destroyed, not a count of instances.
	 */
	public static boolean running;
	个人战绩面板 personFragment;
	主页面板 homeFragment;
	排行榜面板 rankingFragment;
	挑战面板 playFragment;
	MenuItem vsGroupMenu;
	MenuItem rankingMenu;
	MenuItem homeMenu;
	Fragment currentFragment;
	boolean menuReady = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.getSupportActionBar().setBackgroundDrawable(
				getResources().getDrawable(R.color.actionbar_bg_color));
		// No saved fragments are restored: the home panel's anonymous class cannot be re-created,
		// and every panel is built anew below.
		super.onCreate(null);
		StatService.trackCustomEvent(getApplicationContext(), "main", null);
		running = true;

		setContentView(R.layout.main_layout);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (homeFragment != null) {
			ft.remove(homeFragment);
		}
		if (rankingFragment != null) {
			ft.remove(rankingFragment);
		}
		if (playFragment != null) {
			ft.remove(playFragment);
		}

		ft.commit();
		// The first panel is a new home panel under the app name, not under the home label used
		// when the home item is tapped.
		setFragment(R.string.app_name, getDataListFragment());

		// Both menu frames are filled in one transaction. The left frame gets the cached record
		// panel and the secondary frame a new AppFragment.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.menu_frame, this.getMenusFragment())
				.replace(R.id.menu_frame_two, new AppFragment()).commit();
		this.getSlidingMenu().setTouchModeAbove(0);
		loadingOver();
	}

	@Override
	public Fragment getMenusFragment() {
		return getPersonFragment();
	}

	@Override
	public Fragment getDataListFragment() {
		// Each call makes a new anonymous panel, so going home drops the previous home panel and
		// its state, unlike the cached ranking and challenge panels.
		homeFragment = new 主页面板() {
			@Override
			public void on提交成绩完毕() {
				super.on提交成绩完毕();
				// Relies on personFragment already existing. onCreate creates it through
				// getMenusFragment.
				personFragment.update();
			};
		};
		// Every new home panel starts with its record typed as training.
		homeFragment.get做题记录().set类型(做题记录.类型_训练);
		return homeFragment;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menus, menu);
		// The items are kept so onOptionsItemSelected can swap their icons. It uses them without
		// null checks, so it relies on this method having run.
		homeMenu = menu.findItem(R.id.homeAction);
		vsGroupMenu = menu.findItem(R.id.gameAction);
		rankingMenu = menu.findItem(R.id.rankingAction);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// 更改图标 (help, share and the developer panel leave the current panel's icon lit)
		if (item.getItemId() == R.id.homeAction || item.getItemId() == R.id.gameAction
				|| item.getItemId() == R.id.rankingAction) {
			// All three tab icons are reset first. The branch below then sets only the chosen one
			// to its selected icon.
			homeMenu.setIcon(R.drawable.ic_home);
			vsGroupMenu.setIcon(R.drawable.ic_vs_play);
			rankingMenu.setIcon(R.drawable.ic_ranking);
		}
		if (item.getItemId() == R.id.helpAction) {
			this.onHelpAction();
		} else if (item.getItemId() == R.id.shareAction) {
			this.onShareAction();
		} else if (item.getItemId() == R.id.devAction) {
			showSecondaryMenu();
		} else if (item.getItemId() == R.id.homeAction) {
			setFragment(R.string.label_home, getDataListFragment());
			homeMenu.setIcon(R.drawable.ic_home_selected);
		} else if (item.getItemId() == R.id.gameAction) {
			setFragment(R.string.label_vs_game, getGameFragment());
			vsGroupMenu.setIcon(R.drawable.ic_vs_play_selected);
		} else if (item.getItemId() == R.id.rankingAction) {
			setFragment(R.string.label_ranking, getRankingFragment());
			rankingMenu.setIcon(R.drawable.ic_ranking_selected);
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The screenshot is taken 300 ms after the tap. If it throws an IOException, a toast says so
	 * and no chooser opens.
	 */
	private void onShareAction() {
		// The handler is bound to the main thread, so the screenshot and the chooser run there
		// once the 300 ms delay has passed.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					File file = ImageService.应用截图(MainActivity.this, "snh",
							false);
					final Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("image/*");
					intent.putExtra(Intent.EXTRA_TEXT,
							getString(R.string.app_share));
					intent.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(file));
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(Intent.createChooser(intent, "分享到"));

				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(MainActivity.this, "截图失败", Toast.LENGTH_SHORT).show();
				}
			}
		}, 300);
	}

	private void onHelpAction() {
		StatService.trackCustomEvent(this, "启动帮助", "");
		// ActivityTemplate builds the named fragment by reflection. No title extra is passed, so
		// its title bar stays and setTitle is not called there.
		Intent intent = new Intent(this, ActivityTemplate.class);
		intent.putExtra("fragment", HelpFragment.class.getName());
		intent.putExtra("showToolbar", "1");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("url", "help.txt");
		startActivity(intent);
	}

	/**
	 * Back never closes the activity directly. It opens the menu and leaves the rest to
	 * personFragment.exit().
	 */
	@Override
	public void onBackPressed() {
		this.showMenu();
		personFragment.exit();
	}

	@Override
	public void finish() {
		// Same removals as in onCreate, but committed with a plain commit. super.finish runs only
		// after the image cache is saved.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (homeFragment != null) {
			ft.remove(homeFragment);
		}
		if (rankingFragment != null) {
			ft.remove(rankingFragment);
		}
		if (playFragment != null) {
			ft.remove(playFragment);
		}

		ft.commit();
		// Saved under "image_cache", the name LoadingActivity loads from at startup.
		ImageCache.IMAGE_CACHE.saveDataToDb(this.getApplicationContext(),
				"image_cache");
		super.finish();
	}

	@Override
	protected void onDestroy() {
		running = false;
		super.onDestroy();
	}

	@Override
	public void setFragment(int title, Fragment fragment) {
		setTitle(title);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.mainFragment, fragment)
				.commitAllowingStateLoss();
	}

	/**
	 * Created once per activity and reused, so the menu frame, onBackPressed and the home panel's
	 * callback all reach the same instance.
	 */
	private Fragment getPersonFragment() {
		if (personFragment == null) {
			personFragment = new 个人战绩面板();
		}
		return personFragment;
	}

	/**
	 * Cached after the first request, so returning to the ranking tab shows the same panel object
	 * again.
	 */
	private Fragment getRankingFragment() {
		if (rankingFragment == null) {
			rankingFragment = new 排行榜面板();
		}
		return rankingFragment;
	}

	/**
	 * Cached like the ranking panel, so the challenge tab reuses one instance for the activity's
	 * life.
	 */
	private Fragment getGameFragment() {
		if (playFragment == null) {
			playFragment = new 挑战面板();
		}
		return playFragment;
	}
}
