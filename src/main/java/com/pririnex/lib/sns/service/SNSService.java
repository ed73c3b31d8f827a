/*
 * Turns SignInStub sign-ins into 社交帐户 objects and keeps one as the current account in the private
 * "sns_account" preferences. 登录 only maps a sign-in, 设置当前帐户 stores it, and 获取当前帐户 rebuilds it from
 * the stored strings and asks SignInStub for friends on every call. 默认社交帐户 shows 帐户登录面板 only when
 * nothing is stored, and reads the preferences again once the panel answers.
 */
package com.pririnex.lib.sns.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;

import com.pririnex.lib.sns.entity.社交帐户;
import com.pririnex.lib.sns.entity.sina.新浪登录用户;
import com.pririnex.lib.sns.entity.tencent.腾讯QQ登录用户;
import com.pririnex.lib.sns.entity.tencent.腾讯微博登录用户;
import com.pririnex.lib.sns.fragment.帐户登录面板;
import com.pririnex.sns.stub.SignInStub;

import java.util.ArrayList;
import java.util.List;

import pririnex.service.Callback;

/**
 * Signs in to QQ, Tencent Weibo or Sina Weibo and keeps the current account in SharedPreferences.
 * The fragment manager shows the account panel when an account is needed and none is signed in.
 */
public class SNSService {
	Context context;
	FragmentManager fragmentManager;

	public static SNSService getService(Context context, FragmentManager fm) {
		SNSService service = new SNSService();
		// Keeps the application context, so the service does not hold on to the caller's activity.
		service.context = context.getApplicationContext();
		service.fragmentManager = fm;
		return service;
	}

	SharedPreferences prefs() {
		return context.getSharedPreferences("sns_account", Context.MODE_PRIVATE);
	}

	/**
	 * Signs in to the service (SignInStub.QQ, TENCENT_WEIBO or SINA_WEIBO) under the nick given,
	 * or the device's own when it is empty. The account is not made current here.
	 */
	public 社交帐户 登录(String 服务, String nick) {
		SignInStub.Account signedIn = SignInStub.login(context, 服务, nick);
		社交帐户 account = 新帐户(服务);
		account.setOpenId(signedIn.openId);
		account.setAccessToken(signedIn.accessToken);
		account.set昵称(signedIn.nick);
		// Both name fields take the nick, and 头像 is left unset here.
		account.set名字(signedIn.nick);
		return account;
	}

	public void 设置当前帐户(社交帐户 account) {
		// The service key comes from the account's class, and commit writes before it returns, so
		// a 获取当前帐户 right after this call sees the new values.
		prefs().edit().putString("service", 服务(account))
				.putString("openId", account.getOpenId())
				.putString("accessToken", account.getAccessToken())
				.putString("nick", account.get昵称()).putString("name", account.get名字())
				.putString("head", account.get头像()).commit();
	}

	/**
	 * The account signed in last, with its friends; null when none is.
	 */
	public 社交帐户 获取当前帐户() {
		SharedPreferences prefs = prefs();
		String 服务 = prefs.getString("service", null);
		// Nothing is stored yet, so there is no account and SignInStub is not asked for friends.
		if (服务 == null) {
			return null;
		}
		社交帐户 account = 新帐户(服务);
		account.setOpenId(prefs.getString("openId", null));
		account.setAccessToken(prefs.getString("accessToken", null));
		account.set昵称(prefs.getString("nick", null));
		account.set名字(prefs.getString("name", null));
		account.set头像(prefs.getString("head", null));
		List<社交帐户> friends = new ArrayList<社交帐户>();
		// Friends are fetched on every call and are never written to the preferences.
		for (SignInStub.Account signedIn : SignInStub.friends(context, 服务,
				account.getOpenId())) {
			社交帐户 friend = 新帐户(服务);
			friend.setOpenId(signedIn.openId);
			friend.set昵称(signedIn.nick);
			friend.set名字(signedIn.nick);
			friends.add(friend);
		}
		account.set好友列表(friends);
		return account;
	}

	/**
	 * Hands back the current account; when none is signed in, the account panel asks for one
	 * first.
	 */
	public void 默认社交帐户(final Callback<社交帐户> callback) {
		社交帐户 account = 获取当前帐户();
		if (account != null) {
			callback.back(account);
			return;
		}
		帐户登录面板 panel = new 帐户登录面板() {
			@Override
			public void back(社交帐户 account) {
				super.back(account);
				// The panel's own account is not passed on; the preferences are read again, so the
				// callback gets null unless the panel made an account current.
				callback.back(获取当前帐户());
			}
		};
		panel.show(fragmentManager, "帐户登录面板");
	}

	static 社交帐户 新帐户(String 服务) {
		if (SignInStub.QQ.equals(服务)) {
			return new 腾讯QQ登录用户();
		} else if (SignInStub.TENCENT_WEIBO.equals(服务)) {
			return new 腾讯微博登录用户();
		}
		// Any other key, null included, gives a 新浪登录用户.
		return new 新浪登录用户();
	}

	static String 服务(社交帐户 account) {
		if (account instanceof 腾讯QQ登录用户) {
			return SignInStub.QQ;
		} else if (account instanceof 腾讯微博登录用户) {
			return SignInStub.TENCENT_WEIBO;
		}
		// This is the inverse of 新帐户, so a stored key always maps back to the same account class.
		return SignInStub.SINA_WEIBO;
	}
}
