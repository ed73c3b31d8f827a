/*
 * Drives UploadMediaActivity through its three sources of a picture: a gallery pick, the camera
 * and the online movie browser. For each, it checks the result the activity finishes with. shown()
 * always returns whichever fragment currently holds R.id.content_frame, and tests that recreate
 * the activity reassign the field. pick answers with a real PNG file, and upload captions, submits
 * and then decodes the saved image.
 */
package com.pririnex.client.activitys;

import static com.pririnex.client.LibraryScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import cn.trinea.android.common.service.impl.ImageCache;

import com.pririnex.api.R;
import com.pririnex.client.entity.Media;
import com.pririnex.client.fragments.OnlineMediaBrowserFragment;
import com.pririnex.client.fragments.SelectMediaFragment;
import com.pririnex.client.fragments.UploadPhotoFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadMediaActivityTest {

	/**
	 * JUnit makes a fresh instance for each test, so every test starts with a newly set-up
	 * activity.
	 */
	UploadMediaActivity activity = Robolectric.buildActivity(UploadMediaActivity.class).setup()
			.get();

	Fragment shown() {
		// Flushes fragment transactions and posted main-thread work, so the fragment just switched
		// to is the one found.
		activity.getSupportFragmentManager().executePendingTransactions();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/** Captions the shown picture, uploads it and checks the answer. */
	void upload(int type) throws Exception {
		View view = shown().getView();
		((EditText) view.findViewById(R.id.editText)).setText("看这里");
		// The click is expected to finish the activity with RESULT_OK, the media type and an image
		// path.
		view.findViewById(R.id.uploadAction).performClick();
		ShadowActivity result = shadowOf(activity);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, result.getResultCode());
		assertEquals(type, result.getResultIntent().getIntExtra("type", 0));
		// The path must name a file that decodes; an unreadable file gives a null bitmap and fails
		// at the width check.
		Bitmap written = BitmapFactory.decodeStream(new FileInputStream(result.getResultIntent()
				.getStringExtra("image")));
		assertTrue(written.getWidth() > 0);
	}

	/** The gallery answers the pick with a picture of its own. */
	File pick(Intent pick) throws Exception {
		// Creates a real 20 by 10 PNG, so the activity has something it can decode.
		File png = File.createTempFile("pick", ".png");
		FileOutputStream out = new FileOutputStream(png);
		Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG,
				100, out);
		out.close();
		// Delivers the result to the request that started the pick, the way the gallery would.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(png)));
		return png;
	}

	@Test
	public void galleryPickIsUploadedAsAnImageAndTheMenuCameraKeepsItsPath() throws Exception {
		shown().getView().findViewById(R.id.pictureAction).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

		File png = pick(pick.intent);
		// The picked file's URI reaches the photo fragment unchanged.
		assertEquals(Uri.fromFile(png), ((UploadPhotoFragment) shown()).getUri());

		// Builds the options menu by hand so that clickMenuItem can find its items.
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(activity));
		shadowOf(activity).clickMenuItem(R.id.cameAdd);
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The camera is told to write to the activity's path field, which the recreation test
		// checks survives.
		assertEquals(Uri.fromFile(new File(activity.path)),
				camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

		// No camera result is delivered, so the gallery pick is what gets uploaded, as an image.
		upload(Media.TYPE_IMAGE);
	}

	@Test
	public void aRecreationStartsOverAtTheChoiceAndStillReadsTheCamerasFile() {
		// Uses its own controller instead of the field's activity, so it can recreate the
		// activity.
		ActivityController<UploadMediaActivity> controller = Robolectric
				.buildActivity(UploadMediaActivity.class).setup();
		activity = controller.get();
		shown().getView().findViewById(R.id.imageAction).performClick();
		assertTrue(shown() instanceof OnlineMediaBrowserFragment);
		// After recreation the browser is gone and the choice screen shows again.
		activity = controller.recreate().get();
		assertTrue(shown() instanceof SelectMediaFragment);

		// re-created while the camera is in front, it still reads the camera's file
		shown().getView().findViewById(R.id.cameraAction).performClick();
		String path = activity.path;
		activity = controller.pause().saveInstanceState(new android.os.Bundle()).stop().recreate().get();
		// Delivers request code 12 with no intent straight to the new activity; the path read
		// afterwards must equal the one set before.
		activity.onActivityResult(12, Activity.RESULT_OK, null);
		assertEquals(path, activity.path);
	}

	/** The online movie browser's page offers a poster, which is inserted. */
	UploadPhotoFragment insertMovie() throws Exception {
		ImageCache.init(RuntimeEnvironment.getApplication());
		shown().getView().findViewById(R.id.movieAction).performClick();
		View browser = shown().getView();
		android.webkit.WebView web = (android.webkit.WebView) browser.findViewById(R.id.webView1);
		// what the page's script calls on the bridge when it finds a poster
		Object bridge = shadowOf(web).getJavascriptInterface("client");
		java.lang.reflect.Method movie = bridge.getClass().getMethod("movie", String.class,
				String.class, String.class);
		// Lets the reflective call through even if the bridge class is not public.
		movie.setAccessible(true);
		// The arguments are the poster URL, a title, and null for the third string.
		movie.invoke(bridge, "file:///android_asset/heads/2.png", "电影", null);
		// Runs whatever the call posted, before the insert button is checked.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		View insert = browser.findViewById(R.id.insertButton);
		assertEquals(View.VISIBLE, insert.getVisibility());
		// Inserting switches to UploadPhotoFragment, which the cast on return relies on.
		insert.performClick();
		return (UploadPhotoFragment) shown();
	}

	@Test
	public void onlineMovieOfferedByThePageIsUploadedAsAMovieAndAPictureAfterItAsAnImage()
			throws Exception {
		final UploadPhotoFragment photo = insertMovie();
		assertEquals("file:///android_asset/heads/2.png", photo.getUrl());
		// Waits until the poster has reached the photo view before the upload.
		until(() -> photo.getPhotoView().getDrawable() != null);
		upload(Media.TYPE_MOVIE);

		// A fresh activity, because the first one has finished.
		activity = Robolectric.buildActivity(UploadMediaActivity.class).setup().get();
		insertMovie();
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new RoboMenu(activity));
		// Picking a local picture after a movie must turn the upload type back to image.
		shadowOf(activity).clickMenuItem(R.id.localAdd);
		pick(shadowOf(activity).getNextStartedActivityForResult().intent);
		upload(Media.TYPE_IMAGE);
	}
}
