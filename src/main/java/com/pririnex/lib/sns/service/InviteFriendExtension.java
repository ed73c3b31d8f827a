package com.pririnex.lib.sns.service;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.pririnex.client.service.Callback;
import com.pririnex.client.services.ProductManager;
import com.pririnex.lib.sns.entity.SnsAccount;
import com.pririnex.lib.sns.fragment.FriendListDialog;
import com.pririnex.tools.CoverTool;

public class InviteFriendExtension extends CoverTool {

	@Override
	public boolean 执行(final Context context, Object value) {
		SNSService snsService = SNSService.getService(context,
				ProductManager.getFragmentManager());
		snsService.默认社交帐户(new Callback<SnsAccount>() {
			@Override
			public void back(SnsAccount t) {
				Log.i("邀请好友扩展", t.toString());
				FriendListDialog friendList = new FriendListDialog();
				friendList.set社交帐户(t);
				FragmentManager fm = ProductManager.getFragmentManager();
				FragmentTransaction fat = fm.beginTransaction();
				fat.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
				friendList.show(fat, "好友列表面板");
			}
		});
		return super.执行(context, value);
	}

	@Override
	public String get名称() {
		return "邀请好友";
	}

}
