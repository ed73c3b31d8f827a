// Stand-in for the Tencent push SDK's XGPushRegisterResult (com.tencent.android.tpush, not served
// on Maven Central): the outcome of registerPush, carrying the device token.
package com.tencent.android.tpush;

/**
 * Only the token is kept, whereas the SDK's result also carries account details.
 */
public class XGPushRegisterResult {

	private final String token;

	public XGPushRegisterResult(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
