/*
 * Static helpers for request signing and for time buckets. v rebuilds the expected key from an
 * Accessable's app id and client id plus the current calendar month, then compares it with the key
 * the client sent, so client and server must agree on the month. The bucket methods divide epoch
 * milliseconds into whole days, weeks and 30-day periods.
 */
package pririnex.mobile.apis;

import java.security.MessageDigest;
import java.util.Date;

import pririnex.mobile.apis.entity.Accessable;

public class Utils {
	public static boolean v(Accessable obj) {
		// 格式：md5(md5(appId+客户端唯一ID)+md5(appId+tomato_2014+当前月))
		String shouldKey = MD5(String.valueOf(buildBaseSign(obj)) + buildMonthSign(obj));
		// The comparison is exact and case-sensitive. The expected key is lowercase hex from
		// toMD5, so a key sent in uppercase hex does not match, and a null app key simply yields
		// false.
		if (shouldKey.equals(obj.getAppKey())) {
			return true;
		} else {
			return false;
		}
	}

	public static String buildBaseSign(Accessable obj) {
		return MD5(String.valueOf(obj.getAppId()) + obj.getClientId());
	}

	public static String buildMonthSign(Accessable obj) {
		Date date = new Date();
		// Date.getMonth is the zero-based local month, so this part of the key changes at each
		// local month boundary.
		return MD5(String.valueOf(obj.getAppId()) + "tomato_2014" + date.getMonth());
	}

	/**
	 * 返回MD5值
	 */

	public static String MD5(String character) {
		// Uses the platform default charset, so non-ASCII input can hash differently on machines
		// whose defaults differ.
		return toMD5(character.getBytes());
	}

	/**
	 * 当前天
	 */

	public static int day() {
		return (int) (new Date().getTime() / 86400000);
	}

	/**
	 * 当前周
	 */
	public static int week() {
		return (int) (new Date().getTime() / 604800000);
	}

	/**
	 * 当前月（按30天计）
	 */
	public static int month() {
		// The divisor is 30 days in milliseconds, 2,592,000,000. That is above Integer.MAX_VALUE,
		// which is why it is a long literal.
		return (int) (new Date().getTime() / 2592000000l);
	}

	/**
	 * 当前时间（秒）
	 */
	public static int time() {
		return (int) (new Date().getTime() / 1000);
	}

	/**
	 * md5摘要，返回十六进制字符串，出错时返回null
	 */
	public static String toMD5(byte[] bytes) {
		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			algorithm.update(bytes);
			StringBuffer buf = new StringBuffer();
			for (byte b : algorithm.digest()) {
				// Masking with 0xff turns a negative byte such as -1 into 255, so %02x prints ff.
				// The 16 digest bytes give a 32-character string.
				buf.append(String.format("%02x", b & 0xff));
			}
			return buf.toString();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	private static String toHexString(byte[] b, String s) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < b.length; i++) {
			sb.append(Integer.toHexString(b[i] & 0xFF)).append(s);
		}
		return sb.toString();
	}
}
