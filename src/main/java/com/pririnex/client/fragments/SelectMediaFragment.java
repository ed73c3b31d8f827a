/*
 * Shows four source buttons. A tap calls the matching open method of the hosting
 * UploadMediaActivity. For the camera, the path that openCamera returns is stored in the
 * activity's path field. The fragment keeps no state of its own.
 */
package com.pririnex.client.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.pririnex.api.R;
import com.pririnex.client.activitys.UploadMediaActivity;

/**
 * The first page of UploadMediaActivity: where to take the media from.
 */
public class SelectMediaFragment extends SherlockFragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root, the root view's layout attributes from XML are dropped, and the
		// container sizes it.
		View view = inflater.inflate(R.layout.select_media_fragment, null);
		view.findViewById(R.id.pictureAction).setOnClickListener(this);
		view.findViewById(R.id.cameraAction).setOnClickListener(this);
		view.findViewById(R.id.imageAction).setOnClickListener(this);
		view.findViewById(R.id.movieAction).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		// The host must be an UploadMediaActivity; any other activity makes this cast throw on the
		// first tap.
		UploadMediaActivity uma = (UploadMediaActivity) getActivity();
		if (view.getId() == R.id.pictureAction) {
			uma.openPicture();
		} else if (view.getId() == R.id.cameraAction) {
			// The camera's result is read from this path.
			uma.path = uma.openCamera();
		} else if (view.getId() == R.id.imageAction) {
			uma.openBaiduImage();
		} else if (view.getId() == R.id.movieAction) {
			uma.openBaiduMovie();
		}
	}
}
