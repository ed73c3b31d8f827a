/*
 * Each construction is one API call. onLoading runs at once on the caller's thread. A worker
 * thread posts the query and parses the reply as JSON, then onBack runs on the main thread. For
 * example, path "cihui-mobile.php" with "action=check-version&type=0" posts that body to the
 * configured base URL plus the path. If the network, the HTTP status or the JSON parse fails, the
 * error is logged and onBack is not called.
 */
package com.pririnex.client.net;

import android.os.Handler;
import android.os.Looper;

import com.pririnex.client.core.IBackEvent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import pririnex.service.ClientConfig;

/**
 * One call of the site's JSON API: posts the query ("a=1&b=2", whose values the caller encodes)
 * to ClientConfig.getUrl()+path on a worker thread and hands the JSON answer to onBack on the main
 * thread. A failed call is only logged.
 */
public class ServiceAPI {

	public ServiceAPI(final String path, final String query, final IBackEvent event) {
		event.onLoading();
		// Bound to the main looper whatever thread constructs this, so onBack may touch views.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					// Parsing here keeps the main thread free; a reply that isn't a JSON object
					// throws and is logged below.
					final JSONObject json = new JSONObject(post(ClientConfig.getUrl() + path, query));
					handler.post(new Runnable() {
						@Override
						public void run() {
							try {
								event.onBack(json);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	static String post(String url, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// setDoOutput lets the body be written; the header tells the server it is form data in
			// UTF-8.
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// getInputStream throws for error statuses such as 404 or 500, so those end up in the
			// catch as well.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				answer.write(buf, 0, n);
			}
			in.close();
			return answer.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
