// Stand-in for the Tencent push SDK's XGPushConfig (com.tencent.android.tpush, not served on Maven
// Central): the device token, made once per install and kept in SharedPreferences.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushConfig {

	public static String getToken(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("xg_push",
				Context.MODE_PRIVATE);
		// Made locally and never null, whereas the SDK's token comes from registration.
		String token = prefs.getString("token", null);
		if (token == null) {
			token = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("token", token).commit();
		}
		return token;
	}
}
