package stubserver;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths of the passport account (login, registration, password and user-name
 * change), the shop logout, the update check, and the new items for background notification
 * ("pushes", each for one user). Also the stand-in of the socket push server on PORT + 1: a
 * client sends "TSID \t login \t last id", gets its TSID back, then one JSON line per new item.
 */
final class AccountRoutes {
	private static boolean socketStarted;

	static void register(StubServer server) {
		server.route("/passport/UserLogin", (s, q) -> {
			JSONObject user = byName(s, q.get("u"));
			if (user == null || !user.optString("password").equals(q.get("p")))
				return StubServer.fail("Wrong user name or password.");
			return StubServer.ok().put("loginString", user.optString("loginString"));
		});
		server.route("/passport/UserReg", (s, q) -> {
			String name = q.getOrDefault("u", "");
			if (name.isEmpty() || q.getOrDefault("p", "").isEmpty())
				return StubServer.fail("Enter a user name and a password.");
			if (byName(s, name) != null)
				return StubServer.fail("This user name is taken.");
			int id = s.nextId();
			JSONObject user = new JSONObject().put("id", id).put("name", name).put("password", q.get("p"))
					.put("loginString", "L-" + name + "-" + id).put("phone", "").put("token", "T-" + name + "-" + id);
			s.data.getJSONArray("users").put(user);
			return message(StubServer.ok().put("loginString", user.getString("loginString")), "Welcome, " + name + ".");
		});
		server.route("/passport/UserPswEdit", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			if (!user.optString("password").equals(q.get("OldPassWord")))
				return StubServer.fail("The old password is wrong.");
			if (q.getOrDefault("NewPassWord", "").isEmpty())
				return StubServer.fail("Enter a new password.");
			user.put("password", q.get("NewPassWord"));
			return message(StubServer.ok(), "The password was changed.");
		});
		server.route("/passport/UserNameEdit", (s, q) -> {
			JSONObject user = s.user(q);
			String name = q.getOrDefault("UserName", "");
			if (user == null)
				return StubServer.fail("Please log in first.");
			if (!user.optString("password").equals(q.get("PassWord")))
				return StubServer.fail("The password is wrong.");
			if (name.isEmpty() || byName(s, name) != null)
				return StubServer.fail("This user name is taken.");
			user.put("name", name);
			return message(StubServer.ok(), "The user name was changed.");
		});
		server.route("/weshop/login/WsUserLogout", (s, q) -> {
			JSONObject user = s.user(Map.of("token", q.getOrDefault("token", "")));
			if (user == null)
				return StubServer.fail("You are not logged in.");
			// the old token stops working; the next login gets a new one
			user.put("token", "T-" + user.optString("name") + "-" + s.nextId());
			return StubServer.ok();
		});
		server.route("/utility/Update", (s, q) -> {
			JSONObject update = s.data.optJSONObject("update");
			if (update == null || update.optString("url").isEmpty())
				return StubServer.fail("This is the latest version.");
			return StubServer.ok().put("size", update.optString("size")).put("date", update.optString("date"))
					.put("url", update.optString("url"));
		});
		server.route("/push/CheckNew", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			return StubServer.ok().put("items", pushes(s, user.optInt("id"), Long.parseLong(q.getOrDefault("LastID", "0"))));
		});
		startPushSocket(server);
	}

	private static JSONObject message(JSONObject answer, String message) throws Exception {
		answer.getJSONObject("StatusInfo").put("message", message);
		return answer;
	}

	private static JSONObject byName(StubServer s, String name) throws Exception {
		JSONArray users = s.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (users.getJSONObject(i).optString("name").equals(name))
				return users.getJSONObject(i);
		return null;
	}

	/** The user's pushed items newer than lastId, as the app reads them (NotificationInfo). */
	private static JSONArray pushes(StubServer s, int userId, long lastId) throws Exception {
		JSONArray all = s.data.optJSONArray("pushes");
		JSONArray items = new JSONArray();
		for (int i = 0; all != null && i < all.length(); i++) {
			JSONObject push = all.getJSONObject(i);
			if (push.optInt("userId") == userId && push.optLong("id") > lastId)
				items.put(new JSONObject().put("scId", push.optInt("scId")).put("softId", push.optInt("softId"))
						.put("newLastId", push.optLong("id")).put("newContent", push.optString("newContent"))
						.put("zhuiType", push.optInt("zhuiType")).put("zhuiId", push.optInt("zhuiId")));
		}
		return items;
	}

	private static synchronized void startPushSocket(StubServer server) {
		if (socketStarted)
			return;
		socketStarted = true;
		ServerSocket socket;
		try {
			socket = new ServerSocket(StubServer.PORT + 1, 10, InetAddress.getByName("127.0.0.1"));
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		Thread accept = new Thread(() -> {
			try (ServerSocket listener = socket) {
				while (true) {
					Socket client = listener.accept();
					Thread serve = new Thread(() -> servePush(server, client));
					serve.setDaemon(true);
					serve.start();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	/** One push connection: binds the TSID to the login's user, then sends new items as they come. */
	private static void servePush(StubServer server, Socket client) {
		try (Socket socket = client) {
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
			String[] hello = (in.readLine() + "\t\t").split("\t", -1);
			String tsid = hello[0];
			long lastId = hello[2].isEmpty() ? 0 : Long.parseLong(hello[2]);
			int userId;
			synchronized (server) {
				JSONObject sessions = server.data.optJSONObject("pushSessions");
				if (sessions == null)
					server.data.put("pushSessions", sessions = new JSONObject());
				if (!hello[1].isEmpty()) {
					JSONObject user = server.user(Map.of("loginstr", hello[1]));
					if (user == null)
						return;
					if (tsid.isEmpty())
						tsid = "TS" + server.nextId();
					sessions.put(tsid, user.optInt("id"));
				}
				userId = sessions.optInt(tsid, -1);
			}
			if (userId < 0)
				return;
			out.write(tsid + "\n");
			out.flush();
			while (true) {
				JSONArray items;
				synchronized (server) {
					items = pushes(server, userId, lastId);
				}
				for (int i = 0; i < items.length(); i++) {
					out.write(items.getJSONObject(i).toString() + "\n");
					lastId = items.getJSONObject(i).getLong("newLastId");
				}
				out.flush();
				Thread.sleep(500);
			}
		} catch (Exception e) {
			// the client went away
		}
	}
}
