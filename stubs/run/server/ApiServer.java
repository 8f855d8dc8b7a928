/*
 * Stand-in for the app's server (WebManager.URL_MIAN), which can't be had here. It answers the
 * eight paths that WebManager names from data.json beside it, computing each page, category
 * filter, search and look-up from the request, and serves a small PNG that it makes for every
 * image URL. The app reaches it unchanged: start() points the JVM's HTTP proxy at it, so every
 * request to the server's host comes here.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Loads data.json once in the constructor and never changes it, then serves two contexts from a
 * loopback server on a port the system picks. For each /apiv3/ request, answer() merges the form
 * body and the URL query into one map, with the query's value kept where a key appears in both. It
 * passes the path and that map to data(), and wraps the result in a "result" envelope with code 1
 * and "success", or code 0 and "not found" when data() gives null or a number such as p or size
 * fails to parse. The list paths build rows with rows() and cut them with page(), while /img/
 * paths get a 16×16 PNG; both kinds of reply go out through send().
 */
public class ApiServer {

	private final JsonObject data;
	private final HttpServer server;

	private ApiServer() throws IOException {
		try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
			data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/apiv3/", this::answer);
		server.createContext("/img/", this::image);
		server.start();
	}

	/** Starts the server on a free port of this machine and sends the JVM's HTTP traffic to it. */
	public static ApiServer start() throws IOException {
		ApiServer api = new ApiServer();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(api.server.getAddress().getPort()));
		return api;
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : (body + "&" + (query == null ? "" : query)).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		JsonElement answer;
		try {
			answer = data(exchange.getRequestURI().getPath(), params);
		} catch (NumberFormatException e) {
			answer = null;
		}
		JsonObject result = new JsonObject();
		result.addProperty("code", answer == null ? 0 : 1);
		result.addProperty("msg", answer == null ? "not found" : "success");
		JsonObject reply = new JsonObject();
		reply.add("result", result);
		if (answer != null) {
			reply.add("data", answer);
		}
		send(exchange, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The "data" of a path's reply, or null for an unknown path or id. */
	private JsonElement data(String path, Map<String, String> params) {
		switch (path) {
		case "/apiv3/cate/getList":
			return data.getAsJsonArray("categories");
		case "/apiv3/post/getPostInCate": {
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonObject post : posts()) {
				if (post.get("cateid").getAsString().equals(params.get("cateid"))) {
					found.add(post);
				}
			}
			return page(rows(found), params);
		}
		case "/apiv3/post/getPostByTab": {
			List<JsonObject> found = posts();
			found.sort((a, b) -> b.get("postid").getAsInt() - a.get("postid").getAsInt());
			return page(rows(found), params);
		}
		case "/apiv3/search/index": {
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonObject post : posts()) {
				if (post.get("title").getAsString().contains(params.get("kw"))) {
					found.add(post);
				}
			}
			return page(rows(found), params);
		}
		case "/apiv3/post/view": {
			JsonObject post = find(posts(), "postid", params.get("postid"));
			if (post == null) {
				return null;
			}
			JsonObject view = fields(post, "postid", "title", "rating", "intro");
			JsonObject content = new JsonObject();
			content.add("video", post.get("video"));
			view.add("content", content);
			return view;
		}
		case "/apiv3/series/getList": {
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (JsonObject series : series()) {
				JsonObject row = fields(series, "seriesid", "title", "image", "content");
				row.addProperty("update_to", episodes(series).size());
				rows.add(row);
			}
			return page(rows, params);
		}
		case "/apiv3/series/view": {
			JsonObject series = find(series(), "seriesid", params.get("seriesid"));
			if (series == null) {
				return null;
			}
			JsonObject view = fields(series, "seriesid", "title", "content", "tag_name");
			JsonArray posts = new JsonArray();
			for (JsonElement group : series.getAsJsonArray("posts")) {
				JsonArray list = new JsonArray();
				for (JsonElement episode : group.getAsJsonObject().getAsJsonArray("list")) {
					list.add(fields(episode.getAsJsonObject(), "series_postid", "number", "title",
							"thumbnail", "addtime", "duration"));
				}
				JsonObject post = new JsonObject();
				post.add("list", list);
				posts.add(post);
			}
			view.add("posts", posts);
			return view;
		}
		case "/apiv3/series/getVideo": {
			List<JsonObject> all = new ArrayList<JsonObject>();
			for (JsonObject series : series()) {
				all.addAll(episodes(series));
			}
			JsonObject episode = find(all, "series_postid", params.get("series_postid"));
			return episode == null ? null : fields(episode, "series_postid", "title", "qiniu_url");
		}
		default:
			return null;
		}
	}

	/** Page p (from 1) of size rows; past the end, an empty array. */
	private JsonArray page(List<JsonObject> all, Map<String, String> params) {
		int size = Integer.parseInt(params.get("size"));
		int from = (Integer.parseInt(params.get("p")) - 1) * size;
		JsonArray page = new JsonArray();
		for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
			page.add(all.get(i));
		}
		return page;
	}

	/** The rows that the lists show of posts, each with its category. */
	private List<JsonObject> rows(List<JsonObject> posts) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject post : posts) {
			JsonObject row = fields(post, "postid", "title", "image", "duration");
			JsonArray cates = new JsonArray();
			cates.add(find(objects(data.getAsJsonArray("categories")), "cateid", post.get("cateid").getAsString()));
			row.add("cates", cates);
			rows.add(row);
		}
		return rows;
	}

	private List<JsonObject> posts() {
		return objects(data.getAsJsonArray("posts"));
	}

	private List<JsonObject> series() {
		return objects(data.getAsJsonArray("series"));
	}

	private static List<JsonObject> episodes(JsonObject series) {
		List<JsonObject> episodes = new ArrayList<JsonObject>();
		for (JsonElement group : series.getAsJsonArray("posts")) {
			episodes.addAll(objects(group.getAsJsonObject().getAsJsonArray("list")));
		}
		return episodes;
	}

	private static List<JsonObject> objects(JsonArray array) {
		List<JsonObject> objects = new ArrayList<JsonObject>();
		for (JsonElement element : array) {
			objects.add(element.getAsJsonObject());
		}
		return objects;
	}

	private static JsonObject find(List<JsonObject> objects, String key, String value) {
		for (JsonObject object : objects) {
			if (object.get(key).getAsString().equals(value)) {
				return object;
			}
		}
		return null;
	}

	private static JsonObject fields(JsonObject from, String... keys) {
		JsonObject to = new JsonObject();
		for (String key : keys) {
			to.add(key, from.get(key));
		}
		return to;
	}

	/** A solid square whose colour comes from the image's path. */
	private void image(HttpExchange exchange) throws IOException {
		BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		int rgb = exchange.getRequestURI().getPath().hashCode() & 0xFFFFFF;
		for (int x = 0; x < 16; x++) {
			for (int y = 0; y < 16; y++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		send(exchange, "image/png", png.toByteArray());
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
