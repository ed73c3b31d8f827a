package com.pririnex.client.messages;

/**
 * The parameter of a push task, filled by XGMessageReceiver from the message's JSON keys clientId
 * and 记录ID.
 */
public class SurpassMessage {

	String clientId;
	String 记录ID;

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String get记录ID() {
		return 记录ID;
	}

	public void set记录ID(String 记录id) {
		记录ID = 记录id;
	}
}
