/*
 * Fetches a URL as UTF-8 text, joins its lines with newlines and parses the result into a
 * JSONObject. Network and parse failures are logged and return null, so callers must check for
 * null.
 */
package com.zensaria.appfreemovies;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONfunctions {

	public static JSONObject getJSONfromURL(String url) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					sb.append(line).append("\n");
				}
			} finally {
				// Closing in finally frees the stream even when reading fails.
				reader.close();
			}
			return new JSONObject(sb.toString());
		} catch (IOException | JSONException e) {
			Log.e("log_tag", "Error getting " + url + " " + e.toString());
			return null;
		}
	}
}
