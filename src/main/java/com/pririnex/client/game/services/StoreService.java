/*
 * Offers a shared service instance, grade-label lookups and virtual users read from the users.json
 * asset. Both loaders parse the file again on each call. Each loader then picks random entries
 * from its "vusers" array, skipping entries already marked "use".
 */
package com.pririnex.client.game.services;

import android.content.Context;

import com.pririnex.client.core.FileUtils;
import com.pririnex.client.game.entity.虚拟帐户;
import com.pririnex.client.service.Service;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pririnex.count.entity.做题记录;
import pririnex.count.entity.操作记录;
import pririnex.mobile.apis.entity.UserInfo;

public class StoreService extends Service{
	
	/**
	 * Holds the instance built by the first getService call; contexts passed on later calls are
	 * ignored.
	 */
	static StoreService storeService=null;
	
	public static StoreService getService(final Context context) {
		if(storeService==null) {
			storeService = new StoreService(context);
		}
		return storeService;
	}
	
	public StoreService(Context context){
		super(context);
	}
	
	/**
	 * Maps a class number to a detailed label: 0 is preschool, 1–6 are the school grades and 7–12
	 * are named groups. Any other value, negatives included, gives the math teacher label.
	 */
	public static String toLevel(int cls){
		return cls==0?"学前班":cls==1?"一年级":
			   cls==2?"二年级":cls==3?"三年级":cls==4?"四年级":
			   cls==5?"五年级":cls==6?"六年级":cls==7?"初中组":
			   cls==8?"高中组":cls==9?"大学组":cls==10?"博士组":
			   cls==11?"学霸组":cls==12?"家长组":"数学老师";
	}
	
	/**
	 * A coarser mapping: 1–6 and every negative number fall under the primary-school label, so -1
	 * gives primary school.
	 */
	public static String classToLevel(int cls){
		return cls==0?"学前":cls<7?"小学":cls==7?"初中":cls==8?"高中":cls==9?"大学":cls==10?"博士":cls==11?"学霸":cls==12?"家长":"数学老师";
	}
	
	// fills the list with random, not yet used virtual users from assets/users.json
	public void 填充虚拟帐户(List<做题记录> list,int total,int level) {
		try {
			JSONObject o = new JSONObject(
					FileUtils.loadAssets(getContext(), "users.json"));
			JSONArray users = o.getJSONArray("vusers");
			// The loop makes exactly one random pick per array entry, and picks that hit a used
			// entry are lost, so the list can end up shorter than total.
			for (int i = 0; i < users.length(); i++) {
				if (list.size() < total) {
					JSONObject user = users
							.getJSONObject((int) (Math.random() * (users
									.length())));
					// The "use" mark lives only in this call's parsed copy of the file, so it
					// prevents duplicates within one call but not across calls.
					if (!user.has("use")) {
						做题记录 record = new 做题记录();
						record.setEnable(false);
						UserInfo ui = new UserInfo();
						ui.setNick(user.getString("name"));
						ui.setHead(user.getString("head"));
						record.set用户信息(ui);
						int s = 0;
						for (int j = 0; j < 5; j++) {
							操作记录 item = new 操作记录();
							// Each of the five steps scores level*4000 plus a random value below
							// 5000, truncated to an int; at level 2 a step falls in 8000–12999.
							int power = (int) (level * 4000+ Math.random() * 5000);
							item.setPower(power);
							s += power;
							// end is the running total, so after five steps at level 2 it lies
							// between 40000 and 64995.
							item.setEnd(s);
							record.get操作记录().add(item);
						}
						list.add(record);
						user.put("use", true);
					}
				} 
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}	
	
	/**
	 * Uses the same random, mark-as-used selection and returns a new list. The "name" field fills
	 * both the name and the nickname.
	 */
	public List<虚拟帐户> get虚拟帐户(int total) {
		List<虚拟帐户> list = new ArrayList<虚拟帐户>();
		try {
			JSONObject o = new JSONObject(
					FileUtils.loadAssets(getContext(), "users.json"));
			JSONArray users = o.getJSONArray("vusers");
			for (int i = 0; i < users.length(); i++) {
				if (list.size() < total) {
					JSONObject user = users
							.getJSONObject((int) (Math.random() * (users
									.length())));
					if (!user.has("use")) {
						虚拟帐户 account = new 虚拟帐户();
						account.set名字(user.getString("name"));
						account.set昵称(user.getString("name"));
						account.set主页(user.getString("home"));
						account.set头像(user.getString("head"));
						list.add(account);
						user.put("use", true);
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
}
