/*
 * A plain serializable holder implementing IUserInfo. Message holds one as a field, and
 * SessionInfo extends it, so any field added here also travels in every SessionInfo.
 */
package pririnex.mobile.apis.entity;

import java.io.Serializable;

import pririnex.pk.inter.IUserInfo;

/**
 * A player as other entities carry it: client id, head, nick and level.
 */
public class UserInfo implements IUserInfo, Serializable {

	String clientId;
	String head;
	String nick;
	int level;

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

}
