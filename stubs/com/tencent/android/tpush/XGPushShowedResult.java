// Stand-in for the Tencent push SDK's XGPushShowedResult (com.tencent.android.tpush, not served
// on Maven Central): a push notification that was shown.
package com.tencent.android.tpush;

/**
 * Only the title is kept, whereas the SDK's result also carries content and message id.
 */
public class XGPushShowedResult {

	private final String title;

	public XGPushShowedResult(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
