// Stand-in for the Tencent push SDK's XGLocalMessage (com.tencent.android.tpush, not served on
// Maven Central): a notification the app posts to itself through XGPushManager.addLocalNotification.
package com.tencent.android.tpush;

/**
 * Only the title is kept, whereas the SDK's local message also carries content, date and time.
 */
public class XGLocalMessage {

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
