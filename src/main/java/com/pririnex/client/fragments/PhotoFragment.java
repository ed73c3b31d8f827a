/*
 * Shows one picture in a zoomable PhotoView on a black background, taken from whichever source a
 * constructor or setter supplied. The view is built in onCreateView and the image is applied once
 * in onActivityCreated, so setters called after that do not change what is shown.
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

import cn.trinea.android.common.service.impl.ImageCache;

import com.actionbarsherlock.app.SherlockFragment;

import uk.co.senab.photoview.PhotoView;

@SuppressLint("ValidFragment")
public class PhotoFragment  extends SherlockFragment {
	String url;
	Uri uri;
	Bitmap bitmap;
	PhotoView photoView;
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	public Uri getUri() {
		return uri;
	}
	public void setUri(Uri uri) {
		this.uri = uri;
	}
	public PhotoFragment() {
	}
	public PhotoFragment(String url) {
		this.url = url;
	}
	public PhotoFragment(Bitmap b) {
		bitmap = b;
	}
	public PhotoFragment(Uri uri) {
		this.uri = uri;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public PhotoView getPhotoView() {
		return photoView;
	}
	public void setPhotoView(PhotoView photoView) {
		this.photoView = photoView;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		photoView = new PhotoView(getActivity());
		// Opaque black, as ARGB 0xff000000.
		photoView.setBackgroundColor(0xff000000);
		photoView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return photoView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i("image", this.url+this.uri);
		// The intent's "url" extra is used only when no address was given.
		if(url==null)
			url = getActivity().getIntent().getStringExtra("url");
		// Sources are tried in order: the bitmap, then the URI, then the address loaded through
		// ImageCache. With none of them set, the view stays empty.
		if(bitmap!=null){
			photoView.setImageBitmap(bitmap);
		}else
		if(uri!=null){
			photoView.setImageURI(uri);
		}else if(url!=null){
			ImageCache.IMAGE_CACHE.get(url, photoView);
		}
	}

}
