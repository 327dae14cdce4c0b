/*
 * Stand-in for the app's backend (the real server can't be had): a small HTTP server on
 * 127.0.0.1 over an in-memory store seeded from stubs/backend/data/*.json. Each area of the API
 * lives in its own class (AccountCalls, ClientCalls, ClientDetailCalls, HouseCalls, NewsCalls,
 * UserCalls), which registers its
 * paths here and does the real work on the store. Form, query and multipart parameters are read
 * alike. The licence (version) check is a licence server stand-in: it always refuses.
 */
package com.hs.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class StubServer {

	public static final int PORT = Integer.getInteger("stub.port", 18089);
	public static final String HOST = "http://127.0.0.1:" + PORT;

	/** One call: the request's parameters (files as Latin-1 text of their bytes) to the reply body. */
	public interface Call {
		Object answer(Map<String, String> p) throws Exception;
	}

	static final Gson GSON = new Gson();
	/** The store: one JSON object, merged from the data files. */
	static final JsonObject DATA = new JsonObject();
	/** Files the server hands out: pictures uploaded, pages. */
	static final Map<String, byte[]> FILES = new ConcurrentHashMap<String, byte[]>();
	private static final Map<String, Call> CALLS = new HashMap<String, Call>();

	/** Starts the server once per JVM (a system property marks it, as each test sandbox has its own statics). */
	public static synchronized void start() throws Exception {
		if (System.getProperty("stub.started") != null) {
			return;
		}
		File dir = new File("stubs/backend/data");
		for (File f : dir.listFiles()) {
			JsonObject part = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
			for (Map.Entry<String, JsonElement> e : part.entrySet()) {
				DATA.add(e.getKey(), e.getValue());
			}
		}
		// 授权（版本）检查：授权服务器的替身，始终拒绝
		on("/SC/app_version/getHfManagerVersionInfo.html", p -> "{\"data\":{\"appState\":0}}");
		AccountCalls.register();
		ClientCalls.register();
		ClientDetailCalls.register();
		HouseCalls.register();
		NewsCalls.register();
		UserCalls.register();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/", StubServer::handle);
		server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-backend");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		System.setProperty("stub.started", "1");
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stub backend on " + HOST);
		Thread.currentThread().join();
	}

	static void on(String path, Call call) {
		CALLS.put(path, call);
	}

	/** Keeps a file and gives its address. */
	static String serve(String name, byte[] bytes) {
		FILES.put("/files/" + name, bytes);
		return HOST + "/files/" + name;
	}

	/** A plain picture of one colour (0xRRGGBB), as PNG bytes, for the pictures the store names by colour. */
	static byte[] picture(int rgb, int width, int height) throws Exception {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** The usual answer of a call that changes the store: {successed, reason}. */
	static JsonObject reply(boolean ok, String reason) {
		JsonObject reply = new JsonObject();
		reply.addProperty("successed", ok);
		if (reason != null) {
			reply.addProperty("reason", reason);
		}
		return reply;
	}

	static JsonArray list(String name) {
		return DATA.getAsJsonArray(name);
	}

	/** The first entry of a list whose field has the value, or null. */
	static JsonObject find(String listName, String field, String value) {
		for (JsonElement e : list(listName)) {
			JsonObject o = e.getAsJsonObject();
			if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
				return o;
			}
		}
		return null;
	}

	static String str(JsonObject o, String field) {
		return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
	}

	static int num(Map<String, String> p, String name, int dflt) {
		try {
			return Integer.parseInt(p.get(name));
		} catch (Exception e) {
			return dflt;
		}
	}

	/** Entries start..start+num-1 of the array. */
	static JsonArray page(JsonArray all, int start, int num) {
		JsonArray out = new JsonArray();
		for (int i = start; i < all.size() && i < start + num; i++) {
			out.add(all.get(i));
		}
		return out;
	}

	private static void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = readAll(ex.getRequestBody());
			byte[] reply;
			String type = "application/json; charset=utf-8";
			if (FILES.containsKey(path)) {
				reply = FILES.get(path);
				type = path.endsWith(".html") ? "text/html; charset=utf-8" : "image/jpeg";
			} else if (CALLS.containsKey(path)) {
				Map<String, String> p = new HashMap<String, String>();
				parseForm(ex.getRequestURI().getRawQuery(), p);
				String ct = ex.getRequestHeaders().getFirst("Content-Type");
				if (ct != null && ct.startsWith("multipart/form-data")) {
					parseMultipart(body, ct.substring(ct.indexOf("boundary=") + 9), p);
				} else {
					parseForm(new String(body, StandardCharsets.UTF_8), p);
				}
				Object answer;
				synchronized (DATA) {
					answer = CALLS.get(path).answer(p);
				}
				reply = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
			} else {
				ex.sendResponseHeaders(404, -1);
				ex.close();
				return;
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, reply.length);
			OutputStream out = ex.getResponseBody();
			out.write(reply);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
			ex.close();
		}
	}

	private static byte[] readAll(InputStream in) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			bos.write(buf, 0, n);
		}
		return bos.toByteArray();
	}

	private static void parseForm(String text, Map<String, String> p) throws Exception {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	/** Parts as name to text; a file part's bytes are kept as ISO-8859-1 text, which keeps every byte. */
	private static void parseMultipart(byte[] body, String boundary, Map<String, String> p) {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + boundary.split(";")[0].replace("\"", ""))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0 || !part.contains("name=\"")) {
				continue;
			}
			String headers = part.substring(0, head);
			int n = headers.indexOf("name=\"") + 6;
			String name = headers.substring(n, headers.indexOf('"', n));
			String value = part.substring(head + 4, part.length() - 2);
			p.put(name, headers.contains("filename=") ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
	}
}
