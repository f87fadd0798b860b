package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths of comments: the list of a product's (ItemId) or a user's board (Uid)
 * comments, 20 a page, newest first (self=1: only one's own), posting (also a reply, or an
 * evaluation with uploaded pictures "PicIds"), deleting one's own and approving ("like", once per
 * user).
 *
 * data.json "comments": {"commentId", "itemId", "uid", "authorId", "content", "date",
 * "images": [...], "replyCommentId", "replyUserId", "approvals": [user ids]}.
 */
final class CommentRoutes {
	static void register(StubServer server) {
		server.route("/weshop/item/WsCommentList", (s, q) -> {
			JSONObject user = s.user(q);
			boolean self = "1".equals(q.get("self"));
			if (self && user == null)
				return StubServer.fail("Please log in first.");
			int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
			int page = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1")));
			JSONArray found = new JSONArray();
			JSONArray all = comments(s);
			for (int i = all.length() - 1; i >= 0; i--) {
				JSONObject c = all.getJSONObject(i);
				if (target(c, q) && (!self || c.optInt("authorId") == user.getInt("id")))
					found.put(c);
			}
			JSONArray items = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(found.length(), page * size); i++)
				items.put(view(s, found.getJSONObject(i), user));
			int pages = Math.max(1, (found.length() + size - 1) / size);
			return StubServer.ok().put("items", items).put("paging", new JSONObject().put("pageIndex", page)
					.put("pageCount", pages).put("total", found.length()).put("hasNext", page < pages));
		});
		server.route("/weshop/item/WsCommentAdd", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			String text = q.getOrDefault("msg", "").trim();
			if (text.isEmpty())
				return StubServer.fail("Please write something.");
			long reply = Long.parseLong(q.getOrDefault("ReplyCommentId", "0"));
			if (reply != 0 && find(s, reply) == null)
				return StubServer.fail("The comment you reply to is gone.");
			JSONArray images = new JSONArray();
			for (String id : q.getOrDefault("PicIds", "").split(","))
				if (!id.isEmpty() && picture(s, id) == null)
					return StubServer.fail("A picture was not uploaded.");
				else if (!id.isEmpty())
					images.put(picture(s, id));
			JSONObject c = new JSONObject().put("commentId", s.nextId())
					.put("itemId", Integer.parseInt(q.getOrDefault("ItemId", "0")))
					.put("uid", Integer.parseInt(q.getOrDefault("Uid", "0"))).put("authorId", user.getInt("id"))
					.put("content", text).put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
					.put("images", images).put("replyCommentId", reply)
					.put("replyUserId", Long.parseLong(q.getOrDefault("ReplyUserId", "0"))).put("approvals", new JSONArray());
			comments(s).put(c);
			return UserRoutes.message(StubServer.ok(), "Posted.").put("comment", view(s, c, user));
		});
		server.route("/weshop/item/WsCommentDelete", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			JSONObject c = find(s, Long.parseLong(q.getOrDefault("commentId", "0")));
			if (c == null)
				return StubServer.fail("No such comment.");
			if (c.optInt("authorId") != user.getInt("id"))
				return StubServer.fail("You can only delete your own comments.");
			JSONArray all = comments(s);
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i) == c)
					all.remove(i);
			return UserRoutes.message(StubServer.ok(), "Deleted.");
		});
		server.route("/weshop/item/WsCommentApproval", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			JSONObject c = find(s, Long.parseLong(q.getOrDefault("commentId", "0")));
			if (c == null)
				return StubServer.fail("No such comment.");
			JSONArray approvals = c.getJSONArray("approvals");
			for (int i = 0; i < approvals.length(); i++)
				if (approvals.getInt(i) == user.getInt("id"))
					return StubServer.fail("You already like this comment.");
			approvals.put(user.getInt("id"));
			return UserRoutes.message(StubServer.ok(), "You like this comment.");
		});
	}

	/** The number of comments on a product (itemId) or a user's board (uid). */
	static int count(StubServer s, int itemId, int uid) throws Exception {
		int n = 0;
		JSONArray all = comments(s);
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).optInt("itemId") == itemId && all.getJSONObject(i).optInt("uid") == uid)
				n++;
		return n;
	}

	/** The address of an uploaded picture ("uploads"), or null. */
	private static String picture(StubServer s, String id) throws Exception {
		JSONArray uploads = s.data.optJSONArray("uploads");
		for (int i = 0; uploads != null && i < uploads.length(); i++)
			if (String.valueOf(uploads.getJSONObject(i).opt("id")).equals(id))
				return "upload/" + id;
		return null;
	}

	private static boolean target(JSONObject c, Map<String, String> q) {
		return String.valueOf(c.optInt("itemId")).equals(q.getOrDefault("ItemId", "0"))
				&& String.valueOf(c.optInt("uid")).equals(q.getOrDefault("Uid", "0"));
	}

	private static JSONArray comments(StubServer s) throws Exception {
		if (!s.data.has("comments"))
			s.data.put("comments", new JSONArray());
		return s.data.getJSONArray("comments");
	}

	private static JSONObject find(StubServer s, long id) throws Exception {
		JSONArray all = comments(s);
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).optLong("commentId") == id)
				return all.getJSONObject(i);
		return null;
	}

	/** A comment as the viewer sees it: the author, and whether the viewer may delete it. */
	private static JSONObject view(StubServer s, JSONObject c, JSONObject viewer) throws Exception {
		JSONObject author = UserRoutes.byId(s, c.optInt("authorId"));
		JSONObject profile = UserRoutes.profile(s, c.optInt("authorId"));
		return new JSONObject().put("commentId", c.optLong("commentId")).put("userId", c.optInt("authorId"))
				.put("replyUserId", c.optInt("authorId")).put("nickname", author == null ? "" : author.optString("name"))
				.put("avatarUrl", profile.optString("avatarUrl")).put("vipLevel", profile.optInt("vipLevel"))
				.put("date", c.optString("date")).put("content", c.optString("content"))
				.put("images", c.optJSONArray("images"))
				.put("deletable", viewer != null && viewer.getInt("id") == c.optInt("authorId"))
				.put("replyCount", c.getJSONArray("approvals").length());
	}
}
