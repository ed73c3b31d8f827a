/*
 * Handles this tool's 执行 by asking SNSService for 默认社交帐户 through a callback, and when the account
 * arrives, showing a FriendListDialog for it with a fade transition. get名称 supplies the fixed
 * display name.
 */
package com.pririnex.lib.sns.service;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import pririnex.service.BasicCallback;
import com.pririnex.client.services.ProductManager;
import com.pririnex.lib.sns.entity.社交帐户;
import com.pririnex.lib.sns.fragment.FriendListDialog;
import com.pririnex.tools.CoverTool;

public class InviteFriendExtension extends CoverTool {

	@Override
	public boolean 执行(final Context context, Object value) {
		SNSService snsService = SNSService.getService(context,
				ProductManager.getFragmentManager());
		snsService.默认社交帐户(new BasicCallback<社交帐户>() {
			@Override
			public void back(社交帐户 account) {
				// The account must be non-null here, because toString is called before the dialog
				// is built.
				Log.i("邀请好友扩展", account.toString());
				FriendListDialog friendList = new FriendListDialog();
				friendList.set社交帐户(account);
				FragmentManager fm = ProductManager.getFragmentManager();
				// Each callback opens its own transaction, which show receives together with the
				// tag 好友列表面板.
				FragmentTransaction transaction = fm.beginTransaction();
				transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				friendList.show(transaction, "好友列表面板");
			}
		});
		// The return value comes from super.执行, not from the dialog, which appears only once the
		// callback delivers an account.
		return super.执行(context, value);
	}

	@Override
	public String get名称() {
		return "邀请好友";
	}

}
