package com.pririnex.client.core;

import android.content.Context;
import android.util.DisplayMetrics;

import java.security.MessageDigest;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidUtils {

	/**
	 * 字符串隐藏。
	 */
	public static String maskString(String str) {

		// Turns every non-space character into '*' and keeps spaces, so word lengths stay visible:
		// "ab cd" becomes "** **". A null str throws.
		char[] strs = str.toCharArray();

		for (int i = 0; i < str.length(); i++) {

			if (strs[i] != ' ')
				strs[i] = '*';
		}

		return new String(strs);

	}

	/**
	 * Utility function to get the time()
	 * 
	 * @return system clock time in seconds
	 */
	public static int time() {
		// Integer division drops the milliseconds: 1500 ms gives 1.
		return (int) (new Date().getTime() / 1000);
	}

	/**
	 * 随机打乱列表。
	 * 
	 * @param list
	 *            要打乱的列表。
	 * @param swaps
	 *            随机交换的次数。
	 */
	public static void random(List list, int swaps) {

		// Each swap picks two indices in [0, size) that may be equal. An empty list throws once
		// swaps is above 0.
		for (int i = 0; i < swaps; i++) {
			int first = (int) (Math.random() * list.size());
			int second = (int) (Math.random() * list.size());
			swapObject(list, first, second);
		}

	}

	/**
	 * 获取安卓屏幕宽度。
	 * 
	 * @param context
	 *            安卓默认活动上下文。
	 * @return 屏幕宽度
	 */
	@SuppressWarnings("deprecation")
	public static int screenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int convertDpToPixel(Context context, float dp) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// px = dp * densityDpi / 160, truncated: 10 dp at 240 dpi gives 15 px.
		float px = dp
				* (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
		return (int) px;
	}

	/**
	 * 根据【会话ID】、【目录ID】、【邮箱】和【包名】创建接口安全键(Access Key)
	 * 
	 * @param sid
	 *            会话ID。
	 * @param accessId
	 *            目录ID。
	 * @param packageName
	 *            包名。
	 * @return 安全键。
	 */
	public static String createAK(String sid, String accessId, String packageName) {
		// Order of the parts matters; changing it or the fixed string changes every key.
		return MD5(sid + accessId + "contact@service.example" + packageName);
	}

	/**
	 * MD5加密。
	 * 
	 * @param str
	 *            要加密的字符串。
	 * @return MD5后的加密串。
	 * 
	 */
	 public static String MD5(String str) {  
		 
	        // getBytes uses the platform default charset, so non-ASCII input hashes by that
	        // encoding.
	        return toMD5(str.getBytes());  
	 
	    }  
	 
	    public static String toMD5(byte[] source) {  
	 
	        String s = null;  
	 
	        try {  
	            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");  
	            md.update(source);  
	 
	            StringBuffer buf = new StringBuffer();  
	            for (byte b:md.digest()) {  
	                // Two lowercase hex digits per byte, 32 characters in all. If MD5 is
	                // unavailable the method returns null.
	                buf.append(String.format("%02x", b&0xff));  
	            }  
	 
	            s = buf.toString();  
	 
	        } catch (Exception e) {  
	            e.printStackTrace();  
	        }  
	 
	        return s;  
	    }  
	 
	    private static String toHexString(byte b[], String separator) {  
	 
	        StringBuilder buf = new StringBuilder();  
	        for (int i = 0; i < b.length; i++) {  
	            buf.append(Integer.toHexString(b[i] & 0xFF)).append(separator);  
	 
	        }  
	        return buf.toString();  
	    }  
	

	public static JSONObject randomJsonObject(JSONArray arr) throws JSONException {

		return AndroidUtils.randomJsonObject(arr, 0);

	}

	/**
	 * tries counts the picks; after arr.length tries a marked object is accepted. The picked object
	 * gets "op" = true inside the array itself, so later calls steer away from it. An empty array
	 * throws JSONException.
	 */
	public static JSONObject randomJsonObject(JSONArray arr, int tries)
			throws JSONException {
		tries++;
		int random = (int) (Math.random() * arr.length());
		JSONObject obj = arr.getJSONObject(random);

		if (tries < arr.length() && obj.has("op"))
			obj = AndroidUtils.randomJsonObject(arr, tries);
		obj.put("op", true);

		return obj;
	}

	/**
	 * Retries until the pick differs from exclude, so [0, max) must hold some other value; max 1
	 * with exclude 0 never ends.
	 */
	public static int randomIndex(int max, int exclude) {
		int rnd = (int) (Math.random() * max);
		if (rnd == exclude)

			rnd = AndroidUtils.randomIndex(max, exclude);

		return rnd;

	}

	/**
	 * Equal indices leave the list unchanged.
	 */
	public static void swapObject(List list, int index1, int index2) {

		Object v1 = list.get(index1);
		Object v2 = list.get(index2);
		list.set(index1, v2);
		list.set(index2, v1);
	}
}
