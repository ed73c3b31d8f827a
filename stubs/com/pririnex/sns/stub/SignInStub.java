// Stand-in for the QQ, Tencent Weibo and Sina Weibo sign-in SDKs (not served on Maven Central):
// signs the user in to the chosen service under the nick typed, or under this device's own id when
// none is typed, and keeps the accounts signed in on this device in SharedPreferences. An
// account's friends are the other accounts signed in to the same service on this device.
package com.pririnex.sns.stub;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SignInStub {
	public static final String QQ = "qq";
	public static final String TENCENT_WEIBO = "tweibo";
	public static final String SINA_WEIBO = "sina";

	public static class Account {
		public String openId;
		public String accessToken;
		public String nick;
	}

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("sns_stub", Context.MODE_PRIVATE);
	}

	/**
	 * The same service, device and nick give the same openId; each sign-in gets a new token.
	 */
	public static Account login(Context context, String service, String nick) {
		SharedPreferences prefs = prefs(context);
		String device = prefs.getString("device", null);
		if (device == null) {
			device = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("device", device).commit();
		}
		if (nick == null || nick.trim().length() == 0) {
			nick = service + "_" + device.substring(0, 6);
		}
		Account account = new Account();
		account.nick = nick.trim();
		try {
			account.openId = UUID.nameUUIDFromBytes(
					(service + "/" + device + "/" + account.nick)
							.getBytes("UTF-8")).toString().replace("-", "");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		account.accessToken = UUID.randomUUID().toString().replace("-", "");
		String ids = prefs.getString("ids." + service, "");
		if (!("," + ids + ",").contains("," + account.openId + ",")) {
			ids = ids.length() == 0 ? account.openId : ids + "," + account.openId;
		}
		prefs.edit().putString("ids." + service, ids)
				.putString("nick." + account.openId, account.nick).commit();
		return account;
	}

	public static List<Account> friends(Context context, String service,
			String openId) {
		SharedPreferences prefs = prefs(context);
		List<Account> list = new ArrayList<Account>();
		for (String id : prefs.getString("ids." + service, "").split(",")) {
			if (id.length() > 0 && !id.equals(openId)) {
				Account friend = new Account();
				friend.openId = id;
				friend.nick = prefs.getString("nick." + id, id);
				list.add(friend);
			}
		}
		return list;
	}
}
