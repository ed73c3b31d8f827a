/*
 * Lets the user choose one image (from the gallery, the camera or an online browser page) and
 * hands it back to the calling activity. onCreate shows SelectMediaFragment in the content frame.
 * The open methods then start the gallery picker or the camera, or swap in a browser fragment.
 * Each result replaces the frame with an UploadPhotoFragment for the chosen image. onImageSubmit
 * ends the activity with RESULT_OK, carrying the file and the type of the media chosen last.
 */
package com.pririnex.client.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.pririnex.api.R;
import com.pririnex.client.entity.Media;
import com.pririnex.client.fragments.OnlineMediaBrowserFragment;
import com.pririnex.client.fragments.PhotoFragment;
import com.pririnex.client.fragments.SelectMediaFragment;
import com.pririnex.client.fragments.UploadPhotoFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UploadMediaActivity extends SherlockFragmentActivity {

	/**
	 * Request code for the gallery pick. The camera uses the literal 12, so the two values must
	 * stay distinct for onActivityResult to tell the results apart.
	 */
	public static final int PICTURE = 15;
	PhotoFragment photoFragment;
	/**
	 * File the camera writes to. The caller must store openCamera's return value here before the
	 * camera result arrives, because the camera branch of onActivityResult opens this path.
	 */
	public String path;

	/**
	 * Starts as an image; replaced by whatever the online browsers pick and set back to an image
	 * by a gallery or camera result, so the "type" sent back follows the last chosen media.
	 */
	Media media = new Media();

	/**
	 * Created on first use and cached, so later calls return the same fragment until
	 * setPhotoFragment replaces it.
	 */
	public PhotoFragment getPhotoFragment() {
		if (this.photoFragment == null)
			this.photoFragment = new PhotoFragment();
		return photoFragment;
	}

	public void setPhotoFragment(PhotoFragment photoFragment) {
		this.photoFragment = photoFragment;
	}

	public UploadMediaActivity() {
		this.media.setType(Media.TYPE_IMAGE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {

			actionBar.setSplitBackgroundDrawable(getResources().getDrawable(
					R.color.actionbar_bg_color));
		}

		// No saved fragments are restored: the online browsers' anonymous classes cannot be
		// re-created, and the screen starts over at the choice below.
		super.onCreate(null);
		// The camera's file outlives a re-creation while the camera is in front.
		if (savedInstanceState != null)
			path = savedInstanceState.getString("path");
		setContentView(R.layout.content_frame);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, new SelectMediaFragment())
				.commitAllowingStateLoss();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Null is stored as it is when no camera shot is pending.
		outState.putString("path", path);
	}

	public void openPicture() {

		// The picked image comes back as a content Uri in data.getData(), under request code
		// PICTURE.
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(photoPickerIntent, PICTURE);
	}

	/**
	 * 调用相机拍照，照片保存到 /mnt/sdcard/DCIM/Camera/ 下，以当前毫秒数命名。
	 *
	 * @return 照片文件路径。
	 */
	public String openCamera() {

		// The current milliseconds give each shot a new file name. The returned path is the only
		// record of it.
		String exSdCard = "/mnt/sdcard/DCIM/Camera/"
				+ System.currentTimeMillis() + ".png";
		File file = new File(exSdCard);

		Uri imageuri = Uri.fromFile(file);

		Log.v("Camera", "Uri路径创建成功。");
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);

		// 12 is the code matched by the camera branch of onActivityResult.
		startActivityForResult(intent, 12);
		Log.v("Camera", "相机调用成功。");
		return exSdCard;
	}

	/**
	 * The "type" extra follows the media chosen last, so a pick from an online browser is reported
	 * with that media's own type.
	 */
	public void onImageSubmit(String file) {
		Intent intent = new Intent();
		intent.putExtra("image", file);
		intent.putExtra("type", media.getType());
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	public void openBaiduImage() {

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.content_frame,
						new OnlineMediaBrowserFragment("http://m.baidu.com/img") {
							@Override
							public void onMediaAdded(Media m) {
								// Keeping m makes its type go out with onImageSubmit, and its
								// image is shown for upload.
								UploadMediaActivity.this.media = m;
								getSupportFragmentManager()
										.beginTransaction()

										.replace(
												R.id.content_frame,
												new UploadPhotoFragment(m
														.getImage()))
										.commitAllowingStateLoss();
							}
						}).commitAllowingStateLoss();
	}

	public void openBaiduMovie() {

		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.content_frame,
						new OnlineMediaBrowserFragment(
								"http://m.baidu.com/video") {
							@Override
							public void onMediaAdded(Media m) {
								// Same flow as openBaiduImage, from a different start page; the
								// picked media replaces media before its image is shown.
								UploadMediaActivity.this.media = m;
								getSupportFragmentManager()
										.beginTransaction()

										.replace(
												R.id.content_frame,
												new UploadPhotoFragment(
														UploadMediaActivity.this.media.getImage()))
										.commitAllowingStateLoss();
							}
						}).commitAllowingStateLoss();
	}

	public void openURLInput() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A cancelled or failed result leaves the current fragment and media unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == PICTURE) {
				media.setType(Media.TYPE_IMAGE);
				Uri selectedImage = data.getData();
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, new UploadPhotoFragment(selectedImage))
						.commitAllowingStateLoss();
			}

			else if (requestCode == 12) {

				try {
					InputStream is = new FileInputStream(path);
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = false;
					// Each side is halved, so a 3264x2448 photo decodes to 1632x1224, a quarter of
					// the pixels.
					options.inSampleSize = 2;

					Bitmap btp = BitmapFactory.decodeStream(is, null, options);
					is.close();

					getSupportFragmentManager().beginTransaction()
							.replace(R.id.content_frame, new UploadPhotoFragment(btp))
							.commitAllowingStateLoss();
					// If reading the file throws IOException, the trace is printed, and both the
					// screen and media stay as they were.
					media.setType(Media.TYPE_IMAGE);
				} catch (IOException e) {

					e.printStackTrace();
				}

			}
		}

		// Reached for every result, including the ones handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
