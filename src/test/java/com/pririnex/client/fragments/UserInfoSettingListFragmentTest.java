/*
 * Robolectric tests of the nick-and-head settings screen against a local GameServer. Before each
 * test the server is started, a stored nick of "老王" is put in the login config, and
 * UserInfoSettingListFragment is opened with its view kept. The save helper types a nick, taps the
 * action button and checks that LoadingActivity starts. The tests then check three outcomes. An
 * accepted save stores the nick and head and closes the screen. An answer that comes after the
 * fragment is removed still stores the nick. A refused save shows a toast and leaves the old nick.
 */
package com.pririnex.client.fragments;

import static com.pririnex.client.LibraryScreens.open;
import static com.pririnex.client.LibraryScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririnex.api.R;
import com.pririnex.client.activitys.LoadingActivity;
import com.pririnex.client.core.LoginService;
import com.pririnex.client.service.DataService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pririnex.server.GameServer;
import pririnex.service.ClientConfig;

@RunWith(RobolectricTestRunner.class)
public class UserInfoSettingListFragmentTest {

	UserInfoSettingListFragment f;
	View view;

	@Before
	public void openWithAStoredNick() {
		// ClientConfig points at the freshly started server, so every call the fragment makes
		// reaches it; stopServer shuts it down after each test.
		ClientConfig.setUrl(GameServer.start());
		DataService.context = RuntimeEnvironment.getApplication();
		// This stored nick fills the input field; the first test checks that it shows, and the
		// refused-save test checks that it survives.
		LoginService.getLoginConfig().setNick("老王");
		f = (UserInfoSettingListFragment) open(UserInfoSettingListFragment.class, new Intent());
		view = f.getView();
	}

	@After
	public void stopServer() {
		GameServer.stop();
	}

	/**
	 * The tap must start LoadingActivity at once, before any server answer, which the assertion
	 * checks through the next started activity.
	 */
	void save(String nick) {
		((TextView) view.findViewById(R.id.nickInputView)).setText(nick);
		view.findViewById(R.id.actionButton).performClick();
		assertEquals(LoadingActivity.class.getName(), shadowOf(f.getActivity())
				.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pickedHeadAndNickAreSavedOnTheServerThenKeptAndTheScreenCloses() {
		assertEquals("老王", ((TextView) view.findViewById(R.id.nickInputView)).getText().toString());
		final GridView heads = (GridView) view.findViewById(R.id.gridView1);
		// the virtual users' heads, each once
		assertEquals(4, heads.getAdapter().getCount());
		// Tapping position 1 picks the second head, and the last assertion expects heads/2.png, so
		// a position maps to a 1-based file number.
		heads.performItemClick(null, 1, 1);
		final ImageView head = (ImageView) view.findViewById(R.id.roundImageView1);
		// The picked head loads into the image asynchronously, so the test waits for a drawable
		// before saving.
		until(() -> head.getDrawable() != null);

		// an & in the nick reaches the server as part of it
		save("&小新");
		// The activity finishes only when the server's answer has come back, so the test polls for
		// it.
		until(() -> f.getActivity().isFinishing());
		assertEquals("&小新", LoginService.getLoginConfig().getNick());
		assertEquals("file:///android_asset/heads/2.png", LoginService.getLoginConfig().getHead());
	}

	@Test
	public void anAnswerAfterTheScreenClosedStillKeepsTheSavedNick() {
		save("小新");
		// Running the pending transaction right away detaches the fragment before the save's
		// answer can arrive.
		f.getFragmentManager().beginTransaction().remove(f).commit();
		f.getFragmentManager().executePendingTransactions();
		// Passes only if the answer's handling updates the login config even with no attached
		// fragment.
		until(() -> "小新".equals(LoginService.getLoginConfig().getNick()));
	}

	@Test
	public void aRefusedSaveToastsAndKeepsTheOldNick() {
		// the server refuses an empty nick
		save("");
		// The refusal comes back asynchronously, so the test waits for any toast before reading
		// its text.
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
		assertFalse(f.getActivity().isFinishing());
		assertEquals("老王", LoginService.getLoginConfig().getNick());
	}
}
