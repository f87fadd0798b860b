package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend server (not the real one): an HTTP server on 127.0.0.1 that
 * answers the paths the app calls with JSON built from its own in-memory state, seeded from
 * stubs/server/data.json. Each area registers its paths in its own *Routes class. Runs on its own
 * with `java stubserver.StubServer [port]`; the tests and the app's start run it in-process.
 */
public final class StubServer {
	public static final int PORT = 18451;

	/** Answers one path; query holds the decoded query parameters (and those of a form POST's body). */
	public interface Route {
		JSONObject answer(StubServer server, Map<String, String> query) throws Exception;
	}

	public final JSONObject data;
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private HttpServer http;
	private static StubServer running;
	private final Runnable stop = () -> http.stop(0);

	public StubServer(JSONObject data) {
		this.data = data;
		CartRoutes.register(this);
		AccountRoutes.register(this);
		OrderRoutes.register(this);
		UserRoutes.register(this);
		CommentRoutes.register(this);
		ContentRoutes.register(this);
		WebRoutes.register(this);
		MapRoutes.register(this);
		AddressRoutes.register(this);
		CouponRoutes.register(this);
		NearbyRoutes.register(this);
		ShopRoutes.register(this);
	}

	/**
	 * Starts the server on PORT once per process, with fresh state from the data file. A test of
	 * another graphics mode runs in another class loader, with its own copy of this class: the
	 * copy that starts last takes the port over.
	 */
	public static synchronized StubServer start() throws Exception {
		Object owner = System.getProperties().get("stubserver.stop");
		if (running == null || owner != running.stop) {
			if (owner instanceof Runnable)
				((Runnable) owner).run();
			StubServer server = new StubServer(load());
			server.listen(PORT);
			System.getProperties().put("stubserver.stop", server.stop);
			running = server;
		} else {
			JSONObject fresh = load();
			for (java.util.Iterator<String> keys = fresh.keys(); keys.hasNext();) {
				String key = keys.next();
				running.data.put(key, fresh.get(key));
			}
		}
		return running;
	}

	public static JSONObject load() throws Exception {
		File file = new File("stubs/server/data.json");
		return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	public void listen(int port) throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	/** Registers a path such as "/passport/UserLogin"; the extension and case do not matter. */
	public void route(String path, Route route) {
		routes.put(path.toLowerCase(), route);
	}

	private void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			int dot = path.lastIndexOf('.');
			if (dot > path.lastIndexOf('/'))
				path = path.substring(0, dot);
			Route route = routes.get(path.toLowerCase());
			byte[] body;
			int code = 200;
			if (path.startsWith("/image/")) {
				sendPicture(exchange, path);
				return;
			} else if (route == null) {
				code = 404;
				body = fail("no such path: " + path).toString().getBytes(StandardCharsets.UTF_8);
			} else {
				JSONObject answer;
				Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
				// a form-encoded POST body (the app's passwords) adds its parameters to the query's
				if ("application/x-www-form-urlencoded".equals(exchange.getRequestHeaders().getFirst("Content-Type")))
					query.putAll(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
				synchronized (this) {
					answer = route.answer(this, query);
				}
				body = answer.toString().getBytes(StandardCharsets.UTF_8);
			}
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(code, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			exchange.close();
		}
	}

	/** A picture on the server: a small square in a colour of its own name. */
	private static void sendPicture(HttpExchange exchange, String path) throws Exception {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 64; x++)
			for (int y = 0; y < 64; y++)
				image.setRGB(x, y, path.hashCode() & 0x7F7F7F);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		exchange.getResponseHeaders().set("Content-Type", "image/png");
		exchange.sendResponseHeaders(200, png.size());
		OutputStream out = exchange.getResponseBody();
		out.write(png.toByteArray());
		out.close();
	}

	static Map<String, String> query(String raw) throws Exception {
		Map<String, String> query = new HashMap<String, String>();
		if (raw == null)
			return query;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		return query;
	}

	/** An answer whose StatusInfo says the call worked. */
	public static JSONObject ok() throws Exception {
		return new JSONObject().put("StatusInfo", new JSONObject().put("success", true).put("message", ""));
	}

	/** An answer whose StatusInfo refuses the call with the given message. */
	public static JSONObject fail(String message) {
		try {
			return new JSONObject().put("StatusInfo", new JSONObject().put("success", false).put("message", message));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The user that the request's login string or shop token names, or null. */
	public JSONObject user(Map<String, String> query) throws Exception {
		JSONArray users = data.getJSONArray("users");
		String login = query.get("loginstr");
		String token = query.get("token");
		for (int i = 0; i < users.length(); i++) {
			JSONObject user = users.getJSONObject(i);
			if ((login != null && !login.isEmpty() && login.equals(user.optString("loginString")))
					|| (token != null && !token.isEmpty() && token.equals(user.optString("token"))))
				return user;
		}
		return null;
	}

	/** The next id for a new record of the given kind. */
	public int nextId() throws Exception {
		int id = data.optInt("nextId", 1000) + 1;
		data.put("nextId", id);
		return id;
	}

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer(load());
		server.listen(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
		System.out.println("stub server on 127.0.0.1:" + (args.length > 0 ? args[0] : PORT));
	}
}
