/*
 * Holds process-wide static settings and session state for the client. RemoteBase reads the base
 * URL and the Hessian 2 reply flag only once, in its constructor, when it builds a service proxy.
 * Changing them later does not affect proxies that already exist, including the ClientService
 * singleton.
 */
package pririnex.service;

import pririnex.mobile.apis.entity.LoginResult;
import pririnex.mobile.apis.entity.SessionInfo;
import pririnex.mobile.apis.entity.UserInfo;

public class ClientConfig {
	static String url = "https://apps.service.example/";

	static boolean hessian2Reply = false;

	public static boolean  isHessian2Reply() {
		return ClientConfig.hessian2Reply;
	}

	public static void setHessian2Reply(boolean hessian2Reply) {
		ClientConfig.hessian2Reply = hessian2Reply;
	}


	public static String getUrl() {
		return url;
	}

	public static void setUrl(String url) {
		ClientConfig.url = url;
	}

	/**
	 * Session, login and user objects start null until set, and nothing here clears or
	 * synchronizes them.
	 */
	static SessionInfo sessionInfo;
	static LoginResult loginResult;
	static UserInfo userInfo;

	public static SessionInfo getSessionInfo() {
		return sessionInfo;
	}

	public static void setSessionInfo(SessionInfo sessionInfo) {
		ClientConfig.sessionInfo = sessionInfo;
	}

	public static LoginResult getLoginResult() {
		return loginResult;
	}

	public static void setLoginResult(LoginResult loginResult) {
		ClientConfig.loginResult = loginResult;
	}

	public static UserInfo getUserInfo() {
		return userInfo;
	}

	public static void setUserInfo(UserInfo userInfo) {
		ClientConfig.userInfo = userInfo;
	}
	
}
