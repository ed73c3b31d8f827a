/*
 * A fragment builds its title view against the activity passed in, so it can use that activity as
 * its context.
 */
package com.pririnex.client.activitys;

import android.app.Activity;
import android.view.View;

/**
 * A fragment that gives its host's action bar a title view of its own.
 */
public interface ITitleFragment {
	View getTitleView(Activity activity);
}
