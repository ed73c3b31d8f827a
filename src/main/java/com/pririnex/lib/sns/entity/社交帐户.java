/*
 * A plain bean for a social account. 好友列表 starts as an empty list, and its setter replaces that
 * list object. 主页 has a setter but no getter.
 */
package com.pririnex.lib.sns.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * An account signed in to a social service, with the friends it has there.
 */
public class 社交帐户 {
	String openId;
	String accessToken;
	String 头像;
	String 昵称;
	String 名字;
	String 主页;
	/**
	 * The getter returns this list itself, so adding to it changes the account.
	 */
	List<社交帐户> 好友列表 = new ArrayList<社交帐户>();

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String get头像() {
		return 头像;
	}

	public void set头像(String 头像) {
		this.头像 = 头像;
	}

	public String get昵称() {
		return 昵称;
	}

	public void set昵称(String 昵称) {
		this.昵称 = 昵称;
	}

	public String get名字() {
		return 名字;
	}

	public void set名字(String 名字) {
		this.名字 = 名字;
	}

	public void set主页(String 主页) {
		this.主页 = 主页;
	}

	public List<社交帐户> get好友列表() {
		return 好友列表;
	}

	public void set好友列表(List<社交帐户> 好友列表) {
		this.好友列表 = 好友列表;
	}

	@Override
	public String toString() {
		// With nothing set, this gives "null(null)".
		return 昵称 + "(" + openId + ")";
	}
}
