/*
 * Shows a 用户信息面板 subclass that logs its callbacks to events: "未登录" or the signed-in account. In
 * the test the first panel reports no sign-in and the QQ button then signs in. A second panel in
 * the same activity must report the stored account at once, with the same open id and token.
 */
package com.pririnex.lib.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.pririnex.api.R;
import com.pririnex.lib.sns.entity.社交帐户;
import com.pririnex.lib.sns.entity.tencent.腾讯QQ登录用户;
import com.pririnex.lib.sns.fragment.用户信息面板;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInPanelTest {
	List<Object> events = new ArrayList<Object>();

	用户信息面板 show(FragmentActivity activity) {
		用户信息面板 panel = new 用户信息面板() {
			@Override
			public void on未登录() {
				events.add("未登录");
			}

			@Override
			protected void on登录完成(社交帐户 t) {
				events.add(t);
			}
		};
		activity.getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, panel).commit();
		// Running the transaction at once creates the view and fires the first callback before
		// show returns.
		activity.getSupportFragmentManager().executePendingTransactions();
		return panel;
	}

	@Test
	public void qqButtonSignsInAndLaterPanelsGoStraightToTheAccount() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class)
				.setup().get();
		用户信息面板 panel = show(activity);
		assertEquals("[未登录]", events.toString());
		panel.getView().findViewById(R.id.sns_login_qq).performClick();
		社交帐户 t = (社交帐户) events.get(1);
		assertTrue(t instanceof 腾讯QQ登录用户);

		// The second panel must raise exactly one event, the account, and no "未登录".
		events.clear();
		show(activity);
		assertEquals(1, events.size());
		assertEquals(t.getOpenId(), ((社交帐户) events.get(0)).getOpenId());
		assertEquals(t.getAccessToken(), ((社交帐户) events.get(0)).getAccessToken());
	}
}
