package stubserver;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths of the shop user: login by phone and code (the code is kept here, no SMS
 * is sent, and only that code is accepted), the user's own data, users' home pages, following a
 * user and the feed of what the followed users commented (20 a page).
 *
 * data.json "profiles", by user id: {"avatarUrl": "...", "vipLevel": 1, "hideAccount": "0",
 * "data": "a line about the user", "follows": [2]}. The receiver shown is the user's default
 * address in "receivers" ({"userId", "isDefault", ...}); the owner of the "shop" also sees its
 * first product. The feed is built from "comments".
 */
final class UserRoutes {
	private static final Random RANDOM = new Random();

	static void register(StubServer server) {
		server.route("/weshop/login/WsUserLoginSendPhoneCode", (s, q) -> {
			JSONObject user = byPhone(s, q.getOrDefault("phone", ""));
			if (user == null)
				return StubServer.fail("No account uses this phone number.");
			user.put("phoneCode", String.format("%06d", RANDOM.nextInt(1000000)));
			return message(StubServer.ok(), "The code was sent.");
		});
		server.route("/weshop/login/WsUserLoginByPhone", (s, q) -> {
			JSONObject user = byPhone(s, q.getOrDefault("phone", ""));
			if (user == null)
				return StubServer.fail("No account uses this phone number.");
			if (!user.has("phoneCode") || !user.getString("phoneCode").equals(q.getOrDefault("code", "")))
				return StubServer.fail("The code is wrong.");
			user.remove("phoneCode");
			String token = "T-" + user.optString("name") + "-" + s.nextId();
			user.put("token", token);
			return message(StubServer.ok(), "Welcome, " + user.optString("name") + ".").put("token", token);
		});
		server.route("/weshop/user/WsUserInfo", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			JSONObject profile = profile(s, user.getInt("id"));
			JSONObject data = new JSONObject().put("nickname", user.optString("name"))
					.put("avatarUrl", profile.optString("avatarUrl")).put("hideAccount", profile.optString("hideAccount", "0"));
			JSONArray receivers = s.data.optJSONArray("receivers");
			for (int i = 0; receivers != null && i < receivers.length(); i++) {
				JSONObject receiver = receivers.getJSONObject(i);
				if (receiver.optInt("userId") == user.getInt("id") && receiver.optBoolean("isDefault"))
					data.put("receiver", receiver);
			}
			JSONObject shop = s.data.optJSONObject("shop");
			if (shop != null && shop.optInt("ownerId") == user.getInt("id")) {
				JSONObject product = shop.getJSONArray("products").getJSONObject(0);
				data.put("shop", new JSONObject().put("products", new JSONObject().put("items", new JSONArray()
						.put(new JSONObject().put("title", product.optString("title")).put("action", new JSONObject()
								.put("title", product.optString("title")).put("actionType", 200001)
								.put("actionParam", "&ItemId=" + product.optInt("id")).put("keepInHistory", true))))));
			}
			return StubServer.ok().put("userData", data);
		});
		server.route("/weshop/user/WsHomePage", (s, q) -> {
			JSONObject viewer = s.user(q);
			String uid = q.getOrDefault("hpUid", "");
			JSONObject owner = uid.isEmpty() ? viewer : byId(s, Integer.parseInt(uid));
			if (owner == null)
				return StubServer.fail(uid.isEmpty() ? "Please log in first." : "No such user.");
			int id = owner.getInt("id");
			JSONObject profile = profile(s, id);
			int followers = 0;
			JSONArray users = s.data.getJSONArray("users");
			for (int i = 0; i < users.length(); i++)
				if (follows(s, users.getJSONObject(i).getInt("id"), id))
					followers++;
			JSONObject member = new JSONObject()
					.put("account", new JSONObject().put("id", id).put("nickname", owner.optString("name"))
							.put("avatarUrl", profile.optString("avatarUrl")))
					.put("done", viewer != null && follows(s, viewer.getInt("id"), id)).put("count", followers)
					.put("data", profile.optString("data"));
			JSONObject comments = new JSONObject().put("title", owner.optString("name") + "'s message board")
					.put("source", CommentRoutes.count(s, 0, id) + " messages")
					.put("action", new JSONObject().put("title", owner.optString("name") + "'s messages")
							.put("actionType", 222).put("actionParam", "&ItemId=0&Uid=" + id).put("keepInHistory", true));
			return StubServer.ok().put("member", member).put("items", new JSONArray().put(comments));
		});
		server.route("/weshop/user/WsMemberFollow", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			JSONObject other = byId(s, Integer.parseInt(q.getOrDefault("hpUid", "0")));
			if (other == null)
				return StubServer.fail("No such user.");
			if (other.getInt("id") == user.getInt("id"))
				return StubServer.fail("You cannot follow yourself.");
			if (follows(s, user.getInt("id"), other.getInt("id")))
				return StubServer.fail("You already follow " + other.optString("name") + ".");
			JSONObject profile = profile(s, user.getInt("id"));
			if (!profile.has("follows"))
				profile.put("follows", new JSONArray());
			profile.getJSONArray("follows").put(other.getInt("id"));
			return message(StubServer.ok(), "You follow " + other.optString("name") + " now.")
					.put("data", "Followed by you");
		});
		server.route("/weshop/user/WsFriendDynamics", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
			int page = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1")));
			JSONArray feed = new JSONArray();
			JSONArray comments = s.data.optJSONArray("comments");
			for (int i = comments == null ? -1 : comments.length() - 1; i >= 0; i--) {
				JSONObject comment = comments.getJSONObject(i);
				if (follows(s, user.getInt("id"), comment.optInt("authorId")))
					feed.put(comment);
			}
			JSONArray items = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(feed.length(), page * size); i++) {
				JSONObject comment = feed.getJSONObject(i);
				JSONObject author = byId(s, comment.optInt("authorId"));
				items.put(new JSONObject().put("nickname", author.optString("name"))
						.put("avatarUrl", profile(s, author.getInt("id")).optString("avatarUrl"))
						.put("title", comment.optInt("itemId") > 0 ? "commented on a product"
								: "wrote on " + byId(s, comment.optInt("uid")).optString("name") + "'s board")
						.put("content", comment.optString("content")).put("date", comment.optString("date"))
						.put("images", comment.optJSONArray("images")));
			}
			return StubServer.ok().put("items", items).put("hasNext", page * size < feed.length());
		});
	}

	static JSONObject byId(StubServer s, int id) throws Exception {
		JSONArray users = s.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (users.getJSONObject(i).getInt("id") == id)
				return users.getJSONObject(i);
		return null;
	}

	private static JSONObject byPhone(StubServer s, String phone) throws Exception {
		JSONArray users = s.data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (!phone.isEmpty() && phone.equals(users.getJSONObject(i).optString("phone")))
				return users.getJSONObject(i);
		return null;
	}

	/** The user's profile, made empty on first use. */
	static JSONObject profile(StubServer s, int id) throws Exception {
		if (!s.data.has("profiles"))
			s.data.put("profiles", new JSONObject());
		JSONObject profiles = s.data.getJSONObject("profiles");
		if (!profiles.has(String.valueOf(id)))
			profiles.put(String.valueOf(id), new JSONObject());
		return profiles.getJSONObject(String.valueOf(id));
	}

	private static boolean follows(StubServer s, int follower, int followed) throws Exception {
		JSONArray follows = profile(s, follower).optJSONArray("follows");
		for (int i = 0; follows != null && i < follows.length(); i++)
			if (follows.getInt(i) == followed)
				return true;
		return false;
	}

	static JSONObject message(JSONObject answer, String message) throws Exception {
		answer.getJSONObject("StatusInfo").put("message", message);
		return answer;
	}
}
