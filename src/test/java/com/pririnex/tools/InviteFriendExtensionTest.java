/*
 * Tests InviteFriendExtension as a Tool shown by ToolListView, and its sign-in path. setUp
 * registers the activity with ProductManager, builds SNSService on ProductManager's fragment
 * manager and signs in 小明, who becomes a friend. friendsShown idles the main looper, then reads
 * the nicknames in the dialog tagged "好友列表面板" in the field activity. One test invites with a
 * current account and runs a second tool; the other starts with no account and signs in first.
 */
package com.pririnex.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.pririnex.api.R;
import com.pririnex.client.product.fragments.ToolListView;
import com.pririnex.client.services.ProductManager;
import com.pririnex.lib.sns.entity.社交帐户;
import com.pririnex.lib.sns.fragment.FriendListDialog;
import com.pririnex.lib.sns.fragment.帐户登录面板;
import com.pririnex.lib.sns.service.InviteFriendExtension;
import com.pririnex.lib.sns.service.SNSService;
import com.pririnex.sns.stub.SignInStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendExtensionTest {
	FragmentActivity activity;
	SNSService sns;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// ProductManager is registered first because SNSService takes its fragment manager from
		// ProductManager.
		ProductManager.getService(activity, activity.getSupportFragmentManager());
		sns = SNSService.getService(activity, ProductManager.getFragmentManager());
		// Another QQ account signed in on this device is a friend.
		sns.登录(SignInStub.QQ, "小明");
	}

	String[] friendsShown() {
		shadowOf(Looper.getMainLooper()).idle();
		FriendListDialog dialog = (FriendListDialog) activity
				.getSupportFragmentManager().findFragmentByTag("好友列表面板");
		ListView list = (ListView) dialog.getView().findViewById(R.id.sns_friend_list);
		String[] nicks = new String[list.getAdapter().getCount()];
		for (int i = 0; i < nicks.length; i++) {
			nicks[i] = ((社交帐户) list.getAdapter().getItem(i)).get昵称();
		}
		return nicks;
	}

	@Test
	public void theReadmesToolListInvitesAndRunsATool() {
		sns.设置当前帐户(sns.登录(SignInStub.QQ, "小红"));
		// ProductManager still holds the fragment manager of a screen gone to the background
		FragmentActivity before = Robolectric.buildActivity(FragmentActivity.class).setup().pause()
				.saveInstanceState(new Bundle()).stop().get();
		// The stopped activity is registered first and the live one after it. The dialog is then
		// expected in the live activity, which the reassigned field points at.
		ProductManager.getService(before, before.getSupportFragmentManager());
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		final List<Object> read = new ArrayList<Object>();
		// the README's lines, in the caller's activity
		ProductManager.getService(activity, activity.getSupportFragmentManager());
		ToolListView tools = new ToolListView(activity);
		tools.setObj("词");
		// Position 0 is the invite tool and position 1 a CoverTool that records the value it is
		// run with.
		tools.setData(Arrays.<Tool>asList(new InviteFriendExtension(), new CoverTool() {
			public String get名称() {
				return "朗读";
			}

			public boolean 执行(Context context, Object value) {
				read.add(value);
				return super.执行(context, value);
			}
		}));
		activity.setContentView(tools);

		// Only 小明 is expected in the list, not the current account 小红.
		tools.performItemClick(null, 0, 0);
		assertEquals("[小明]", Arrays.toString(friendsShown()));
		// The second tool must receive the list's object "词".
		tools.performItemClick(null, 1, 1);
		assertEquals("[词]", read.toString());
	}

	@Test
	public void withNoAccountTheAccountPanelSignsInFirst() {
		// With no current account and a null value, the account panel must appear first. Typing a
		// nick and pressing QQ signs in as 小红, and then the friend list shows 小明.
		new InviteFriendExtension().开始执行(activity, null);
		shadowOf(Looper.getMainLooper()).idle();
		帐户登录面板 panel = (帐户登录面板) activity.getSupportFragmentManager()
				.findFragmentByTag("帐户登录面板");
		((EditText) panel.getView().findViewById(R.id.sns_nick)).setText("小红");
		panel.getView().findViewById(R.id.sns_login_qq).performClick();
		assertEquals("[小明]", Arrays.toString(friendsShown()));
		assertEquals("小红", sns.获取当前帐户().get昵称());
	}
}
