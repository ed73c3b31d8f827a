/*
 * Reads and writes the nick and head in the private "login" preferences. DataService.context must
 * be set before getLoginConfig is called. Each call returns a fresh wrapper over the same
 * preferences.
 */
package com.pririnex.client.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.pririnex.client.service.DataService;

/**
 * The signed-in user's nick and head, kept in the app's shared preferences.
 */
public class LoginService {

	public static LoginConfig getLoginConfig() {
		return new LoginConfig(DataService.context.getSharedPreferences("login",
				Context.MODE_PRIVATE));
	}

	public static class LoginConfig {
		SharedPreferences preferences;

		LoginConfig(SharedPreferences preferences) {
			this.preferences = preferences;
		}

		public String getNick() {
			// null until a nick has been stored.
			return preferences.getString("nick", null);
		}

		public void setNick(String nick) {
			// commit writes synchronously, so the next getNick sees the new value.
			preferences.edit().putString("nick", nick).commit();
		}

		public String getHead() {
			return preferences.getString("head", null);
		}

		public void setHead(String head) {
			preferences.edit().putString("head", head).commit();
		}
	}
}
