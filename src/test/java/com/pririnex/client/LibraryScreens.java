/*
 * open builds ActivityTemplate through Robolectric's setup, so the fragment has already been
 * created, started and resumed before it is looked up. until drives the main looper while work on
 * other threads finishes.
 */
package com.pririnex.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.suannihen.lib.R;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For the library screens' tests: opening a fragment the way callers do, and waiting for work
 * done on other threads.
 */
public class LibraryScreens {

	/** Opens ActivityTemplate on the fragment, with the given extras, and returns the fragment. */
	public static Fragment open(Class<? extends Fragment> fragment, Intent extras) {
		// The fragment's class name is added after the caller's extras, so it overrides any
		// "fragment" key those extras hold.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityTemplate.class)
				.putExtras(extras).putExtra("fragment", fragment.getName());
		ActivityTemplate activity = Robolectric.buildActivity(ActivityTemplate.class, intent)
				.setup().get();
		// Returns null if no fragment sits in R.id.mainFragment.
		return activity.getSupportFragmentManager().findFragmentById(R.id.mainFragment);
	}

	/** Runs the main looper until the condition holds, for at most 5 s. */
	public static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			// Each pass runs whatever other threads posted to the main looper, then sleeps 10 ms
			// so that work can progress.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		// The condition is checked once more after the loop, so a condition that holds on the last
		// pass succeeds and one that never holds fails with "timed out".
		assertTrue("timed out", condition.getAsBoolean());
	}
}
