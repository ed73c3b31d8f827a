/*
 * Runs the client end to end in Robolectric against the local GameServer. The loading screen is
 * built, its QQ sign-in clicked, and the main looper driven until the loading activity asks to
 * start another activity. That Intent then builds MainActivity. show prints every visible text of
 * a screen by walking the view tree depth first through print, and draws the decor view into a
 * PNG. Native graphics mode is what makes that drawing produce real pixels.
 */
package pririnex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririnex.client.game.LoadingActivity;
import com.pririnex.client.game.MainActivity;
import com.pririnex.client.game.suannihen.lib.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import pririnex.server.GameServer;
import pririnex.service.ClientConfig;

/**
 * Starts the game (README: mvn -B test -Dtest=StartGame): the server stand-in on 127.0.0.1, then
 * LoadingActivity with its login panel, a QQ sign-in and the log-in, then MainActivity; prints what
 * each screen shows and saves it as target/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

	@Test
	public void start() throws Exception {
		ClientConfig.setUrl(GameServer.start());
		Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		show(loading, "start-loading");
		loading.findViewById(R.id.sns_login_qq).performClick();
		Intent next = null;
		// Up to 100 rounds: a real 100 ms sleep lets network threads answer, and 500 ms of looper
		// time runs delayed posts, until an activity start is recorded.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			next = shadowOf(loading).getNextStartedActivity();
		}
		// Printed before the check, so the login text is shown even when the start failed.
		System.out.println("log-in: " + ((TextView) loading.findViewById(R.id.text)).getText());
		if (next == null) {
			throw new AssertionError("MainActivity was not started");
		}
		// Built from the recorded Intent, so MainActivity gets the extras the loading screen put
		// in.
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// Three more seconds of sleeping and idling let MainActivity's own loading finish before
		// the screen is captured.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
		show(main, "start-main");
	}

	static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
		print(root);
		// Needs a laid-out root, because a width or height of 0 makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so target must already exist or
		// FileOutputStream fails.
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== saved " + file.getAbsolutePath());
	}

	static void print(View view) {
		// isShown is false for any view under a hidden parent, so a hidden view's whole subtree is
		// skipped.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
