/*
 * Opens another app through an intent action. If no activity handles it, it shows a toast and
 * falls back to a store page: first an mstore URI built from mzId, then a market URI built from
 * packageName. Each fallback is tried only when the previous startActivity throws.
 */
package com.pririnex.client.service;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class AppService {
	
	static AppService appService;
	
	/**
	 * Returns one shared instance and replaces its context on every call, so every holder uses the
	 * context of the latest caller.
	 */
	public static AppService getService(Context context){
		if(appService==null)
			appService = new AppService();
		appService.context = context;
		return appService;
	}
	
	Context context;

	public void 打开应用(String appName,String mzId,String packageName,String action,String query) {
		try {
			Intent intent = new Intent(action);
			// NEW_TASK lets the start work from a context that is not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("query",query);
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "您的手机没有安装["+appName+"]，正在前往应用中心，安装完成后即可使用本功能"
					, Toast.LENGTH_LONG).show();
			goComment(mzId, packageName);
		}
	}
	
	public void goComment(String mzId,String packageName){
		try {
			Uri uri = Uri.parse("mstore:http://app.meizu.com/phone/apps/"+mzId);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(it);
		} catch (Exception e) {
			goMarket(packageName);
		}
	}
	
	public void goMarket(String packageName){
		try {
			Uri uri = Uri.parse("market://details?id="+packageName);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void goMarket() {
		goMarket(context.getPackageName());
	}
}
