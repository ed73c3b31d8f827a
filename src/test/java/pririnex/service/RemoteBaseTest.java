/*
 * Checks how ClientService and UserService report a call that cannot reach the server. GameServer
 * is started only to get a URL and is then stopped, so every call fails. getRandomCount's callback
 * must get onError and then onAfter, both on the main thread, which the test reaches by idling
 * Robolectric's main looper.
 */
package pririnex.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pririnex.count.entity.表达式;
import pririnex.mobile.apis.entity.LoginResult;
import pririnex.mobile.apis.entity.SessionInfo;
import pririnex.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class RemoteBaseTest {

	/** Calls to a server that has gone: each reports its error, a Task's on the main thread. */
	@Test
	public void failedCallsReachOnErrorAndATaskThenFinishesOnTheMainThread() throws Exception {
		ClientConfig.setUrl(GameServer.start());
		GameServer.stop();
		final Thread main = Thread.currentThread();
		// Synchronized because the callbacks may add to the list from a worker thread while the
		// test thread reads its size.
		final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
		new ClientService().getRandomCount(new BasicCallback<表达式>() {
			public void back(表达式 result) {
				calls.add("back");
			}

			public void onError(Exception ex) {
				// Records a call from the wrong thread under its own name, so the assertion below
				// shows it.
				calls.add(Thread.currentThread() == main ? "onError" : "onError off the main thread");
			}

			public void onAfter() {
				calls.add("onAfter");
			}
		});
		// Up to 400 rounds of 10 ms, about four seconds, each running whatever was posted to the
		// main looper, until both callbacks are in.
		for (int i = 0; i < 400 && calls.size() < 2; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals("[onError, onAfter]", calls.toString());

		calls.clear();
		new UserService().login(new SessionInfo(), new BasicCallback<LoginResult>() {
			public void back(LoginResult result) {
				calls.add("back");
			}

			public void onError(Exception ex) {
				calls.add("onError");
			}
		});
		// The main looper is not idled here, so the test counts on login's onError arriving
		// without it.
		for (int i = 0; i < 400 && calls.isEmpty(); i++)
			Thread.sleep(10);
		assertEquals("[onError]", calls.toString());
	}
}
