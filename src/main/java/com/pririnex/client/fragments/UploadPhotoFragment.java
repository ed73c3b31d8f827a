/*
 * Shows a photo in an image holder with a text field and an upload button. A tap on the button
 * renders the holder, photo and text included, into a JPEG file in app storage and hands that
 * file's path to UploadMediaActivity.onImageSubmit. The options menu sends camera, local picture,
 * image and movie picks to that same activity, so the fragment must be hosted by
 * UploadMediaActivity or the casts fail.
 */
package com.pririnex.client.fragments;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.pririnex.api.R;
import com.pririnex.client.activitys.UploadMediaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import uk.co.senab.photoview.PhotoView;

@SuppressLint("ValidFragment")
public class UploadPhotoFragment extends PhotoFragment implements View.OnClickListener{
	public UploadPhotoFragment(){}
	public void onViewCreated(View view, Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);
	}
	public UploadPhotoFragment(String url) {
		super(url);
	}
	public UploadPhotoFragment(Bitmap b) {
		super(b);
	}
	public UploadPhotoFragment(Uri uri) {
		super(uri);
	}
	ProgressBar progressBar;
	Button uploadAction;
	LinearLayout imageHolder;
	EditText input;
	
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater
				.inflate(R.layout.image_display_fragment, null);
		// photoView is a field of PhotoFragment, filled here because this fragment inflates its
		// own layout.
		photoView=(PhotoView) view.findViewById(R.id.photoView);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		// The progress bar starts hidden.
		progressBar.setVisibility(View.GONE);
		uploadAction=(Button)view.findViewById(R.id.uploadAction);
		imageHolder=(LinearLayout)view.findViewById(R.id.imageHolder);
		input=(EditText)view.findViewById(R.id.editText);
		uploadAction.setOnClickListener(this);
    	// Needed so the fragment's onCreateOptionsMenu and onOptionsItemSelected are called.
    	setHasOptionsMenu(true);
		return view;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		UploadMediaActivity uma=((UploadMediaActivity)getActivity());
		if(item.getItemId()==R.id.cameAdd){
			// The activity keeps the path that the camera returns, for later use when the camera
			// result comes back.
			uma.path=uma.openCamera();
		}else if(item.getItemId()==R.id.localAdd){
			uma.openPicture();
		}else if(item.getItemId()==R.id.imageAdd){
			uma.openBaiduImage();
		}else if(item.getItemId()==R.id.movieAdd){
			uma.openBaiduMovie();
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.media_upload_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
	public String createImage() throws IOException{
		Log.i("build","createImage");
        // Builds a name from the current time in milliseconds plus ".tmp". The file goes in the
        // app's private files directory and holds JPEG data despite the suffix.
        File localFile =getActivity().getFileStreamPath(new Date().getTime()+".tmp");
        FileOutputStream localFileOutputStream = new FileOutputStream(localFile);
        // The drawing cache must be on for getDrawingCache to return a bitmap of the holder's
        // current contents. It is compressed at quality 80.
        imageHolder.setDrawingCacheEnabled(true);
        imageHolder.getDrawingCache().compress(Bitmap.CompressFormat.JPEG, 80,
  		localFileOutputStream);
        localFileOutputStream.close();
        // Frees the cached bitmap and turns caching off again once the file is written.
        imageHolder.destroyDrawingCache();
        imageHolder.setDrawingCacheEnabled(false);
        return localFile.getAbsolutePath();
	}
	@Override
	public void onClick(View view) {
		// If the file cannot be written, nothing is submitted and a toast says so.
		try {
			String path=createImage();
			UploadMediaActivity uma=((UploadMediaActivity)getActivity());
			uma.onImageSubmit(path);
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(getActivity(), "图片保存失败", Toast.LENGTH_SHORT).show();
		}
		
	}
}
