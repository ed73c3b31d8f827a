/*
 * Holds a static application context that the stores read. It must be set before
 * getConfigDB().store or LoginService is used. Each stored object overwrites the previous one of
 * its class.
 */
package com.pririnex.client.service;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The application context the game's notices and services use, and its local store.
 */
public class DataService {

	public static Context context;

	public static ConfigDB getConfigDB() {
		return new ConfigDB();
	}

	/**
	 * Keeps one object of each class in the app's private files, named by its class.
	 */
	public static class ConfigDB {
		public void store(Serializable obj) {
			try {
				ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(
						context.getFileStreamPath(obj.getClass().getName())));
				out.writeObject(obj);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
