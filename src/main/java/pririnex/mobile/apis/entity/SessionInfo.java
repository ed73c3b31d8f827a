/*
 * Extends the apis UserInfo, so it also carries clientId, head, nick and level. The inherited
 * getClientId is the one that satisfies Accessable. The remaining fields are plain properties with
 * no checks and no links between them.
 */
package pririnex.mobile.apis.entity;

/**
 * What the client sends to log in: the signed-in account and the key made from it.
 */
public class SessionInfo extends UserInfo implements Accessable {

	String appId;
	String appKey;
	String name;
	String tokenId;
	/**
	 * openid is kept apart from the inherited clientId, and nothing here copies one into the
	 * other.
	 */
	String openid;
	String messageId;
	int from;
	int accountType;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public int getAccountType() {
		return accountType;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

}
