/*
 * Lets the user change their nickname and avatar. The screen is prefilled from LoginService's
 * login config, and the avatar choices come from the "head" values in the bundled users.json.
 * Picking a cell sets the chosen head and loads it into the round image. The button sends both
 * values to the server through ServiceAPI, and onBack commits them to the local config only when
 * the reply's code is 1. A camera capture path also exists: getPhoto starts the capture with
 * request code 12, and onActivityResult decodes the result into the avatar view.
 */
package com.pririnex.client.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.pririnex.api.R;
import com.pririnex.client.activitys.LoadingActivity;
import com.pririnex.client.adapters.ObjectListAdapter;
import com.pririnex.client.core.FileUtils;
import com.pririnex.client.core.IBackEvent;
import com.pririnex.client.core.LoginService;
import com.pririnex.client.net.DownloadImageTask;
import com.pririnex.client.net.ServiceAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoSettingListFragment extends SherlockFragment implements AdapterView.OnItemClickListener,View.OnClickListener,IBackEvent{
	GridView headGridView;
	ImageView headView;
	Button actionButton;
	String[] heads;
	TextView nickView;
	String head;
	String path = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.user_info_setting_fragment, null);
		headGridView = (GridView) view.findViewById(R.id.gridView1);
		actionButton=(Button)view.findViewById(R.id.actionButton);
		headView=(ImageView)view.findViewById(R.id.roundImageView1);
		nickView=(TextView)view.findViewById(R.id.nickInputView);
		
		actionButton.setOnClickListener(this);
		nickView.setText(LoginService.getLoginConfig().getNick());
		// head keeps the current avatar, so saving without picking a new one resends it.
		if(LoginService.getLoginConfig().getHead()!=null){
			head=LoginService.getLoginConfig().getHead();
			new DownloadImageTask(headView,head);
		}
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DownloadImageTask.init(getActivity());
		// The avatar choices are the heads of the virtual users, each once.
		try {
			JSONArray users=new JSONObject(FileUtils.loadAssets(getActivity(), "users.json")).getJSONArray("vusers");
			// A LinkedHashSet keeps the first occurrence of each head in file order. Grid position
			// n therefore matches heads[n], which onItemClick relies on.
			Set<String> set=new LinkedHashSet<String>();
			for(int i=0;i<users.length();i++)
				set.add(users.getJSONObject(i).getString("head"));
			heads=set.toArray(new String[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<String> headList = new ArrayList<String>();
		for(String s:heads)
			headList.add(s);
		headGridView.setAdapter(new HeadAdapter(headList));
		headGridView.setOnItemClickListener(this);
		headView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}

		});
	}

	private String getPhoto() {
		// Uses a timestamped .png path in the camera folder. The same path is passed as the
		// capture output and returned.
		String path = "/mnt/sdcard/DCIM/Camera/"+System.currentTimeMillis()+".png";
		//得到Uri路径 
		File file = new File(path);
		Uri imageuri = Uri.fromFile(file);
		Log.v("Camera", "Uri路径创建成功。");
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra("output", imageuri);
		// Request code 12 is the one onActivityResult checks for.
		startActivityForResult(intent, 12);
		Log.v("Camera", "相机调用成功。");
		return path;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results with request code 12 are handled. The image at path is decoded
		// at half size, so a 2000x1500 photo becomes 1000x750 before it is shown.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 12:
				try {
					InputStream is=new FileInputStream(path);
					BitmapFactory.Options options = new BitmapFactory.Options();
		            options.inJustDecodeBounds = false;
		            options.inSampleSize = 2;   //宽高缩小为原来的一半
		            Bitmap btp =BitmapFactory.decodeStream(is,null,options);
		            is.close();
					headView.setImageBitmap(btp);
		        } catch (IOException e) {
					e.printStackTrace();
				} 				
				break;
			}
		}
		// The superclass is called for every result, handled or not.
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only sets the pending head. Nothing is sent until the button is pressed.
		head=heads[position];
		new DownloadImageTask(headView,head);
	}

	class HeadAdapter extends ObjectListAdapter<String> {

		public HeadAdapter(List<String> data) {
			super(data);
		}
		/**
		 * Each grid cell loads its avatar image from the head string.
		 */
		public void updateView(String data, View view, int pos) {
			ImageView iv = (ImageView) view.findViewById(R.id.imageView1);
			new DownloadImageTask(iv,data);
		}
		@Override
		public int inflateView(int pos, View convertView) {
			return R.layout.user_head;
		}
	}
	@Override
	public void onClick(View v) {
		// The loading indicator is hidden again in onBack.
		LoadingActivity.show(getActivity(),"保存中..");
		// The nick and head are URL-encoded, so a nick such as "a&b" is sent as "a%26b" and cannot
		// break the query string. This fragment is passed in to receive the reply.
		new ServiceAPI("cihui-mobile.php", "action=update-user-info&nick="+Uri.encode(nickView.getText().toString())+"&head="+Uri.encode(head), this);
	}
	@Override
	public void onLoading() {
	}
	@Override
	public void onBack(JSONObject json) throws JSONException {
		// The indicator is hidden first, whatever the reply code. getInt throws JSONException if
		// "code" is missing.
		LoadingActivity.hide();
		// Only a code of 1 commits the nick and avatar locally and closes the screen, if it is still
		// open. Any other code leaves the screen open so the user can retry.
		if(json.getInt("code")==1){
			LoginService.getLoginConfig().setHead(head);
			LoginService.getLoginConfig().setNick(nickView.getText().toString());
			if(getActivity()!=null) getActivity().finish();
		}else if(getActivity()!=null){
			Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
		}
	}
}
