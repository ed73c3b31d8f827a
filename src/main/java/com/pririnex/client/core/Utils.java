/*
 * Formats times as text: durations as mm:ss, and seconds-since-epoch stamps as dates.
 */
package com.pririnex.client.core;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

	/**
	 * Seconds as minutes and seconds, e.g. 75 gives "01:15".
	 */
	public static String format(int seconds) {
		// Minutes are not capped at 59, so 3725 gives "62:05".
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * A time in seconds since the epoch, as the server stamps it.
	 */
	public static String formatDate(int time) {
		// 1000L makes the product a long, so stamps past the int range of milliseconds don't
		// overflow; the device's time zone is used.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * 1000L));
	}
}
