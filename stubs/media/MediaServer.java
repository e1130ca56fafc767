// Stand-in for the app's media server (media.example), which can't be had here: a small
// com.sun.net.httpserver server on this machine, reached through the JVM's proxy settings
// (http.proxyHost, http.proxyPort), so the app's own URLs stay as they are. It pages the
// movies of movies.tsv, lists the apps of apps.tsv, and serves the other files of stubs/.
package media;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaServer {

	/** Starts the server on a free port of this machine and points the JVM's proxy settings at it. */
	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", MediaServer::handle);
		server.start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? kv[1] : "");
		}
		byte[] body = null;
		try {
			if (name.equals("getmultimedi.aspx")) {
				body = rows("MyAppseTender", "movies.tsv", query.get("lang"),
						Integer.parseInt(query.get("showfrom")), Integer.parseInt(query.get("showto")));
			} else if (name.equals("adsApps.aspx")) {
				body = rows("Best3CorporatiosApps", "apps.tsv", null, 0, Integer.MAX_VALUE);
			} else if (new File("stubs", name).isFile()) {
				body = Files.readAllBytes(new File("stubs", name).toPath());
			}
		} catch (JSONException | RuntimeException e) {
			body = null;
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
		if (body != null) {
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
		exchange.close();
	}

	/** The rows of a tab-separated data file whose first line names the fields, as {"key":[...]}:
	 *  those whose lang is the one asked for (all when none is), from offset from, count of them. */
	static byte[] rows(String key, String file, String lang, int from, int count) throws IOException, JSONException {
		List<String> lines = Files.readAllLines(new File("stubs", file).toPath(), StandardCharsets.UTF_8);
		String[] fields = lines.get(0).split("\t");
		JSONArray array = new JSONArray();
		int seen = 0;
		for (String line : lines.subList(1, lines.size())) {
			String[] values = line.split("\t");
			JSONObject row = new JSONObject();
			for (int i = 0; i < fields.length; i++) {
				row.put(fields[i], values[i]);
			}
			if ((lang == null || lang.equals(row.optString("lang"))) && seen++ >= from && array.length() < count) {
				array.put(row);
			}
		}
		return new JSONObject().put(key, array).toString().getBytes(StandardCharsets.UTF_8);
	}
}
