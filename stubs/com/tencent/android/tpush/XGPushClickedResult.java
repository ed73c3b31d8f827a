// Stand-in for the Tencent push SDK's XGPushClickedResult (com.tencent.android.tpush, not served
// on Maven Central): a push notification the user tapped.
package com.tencent.android.tpush;

/**
 * Only the title is kept, whereas the SDK's result also carries content and message id.
 */
public class XGPushClickedResult {

	private final String title;

	public XGPushClickedResult(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
