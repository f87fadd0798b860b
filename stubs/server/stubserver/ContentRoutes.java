package stubserver;

import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths of the content area: paged content lists (pageInfo {currentPage,
 * pageCount}), a random item for the shake screen, form pages with their fields, catalog options
 * for cascading choices, form submission that refuses an empty required field and stores the rest,
 * and picture uploads. State: "contentLists", "catalogs", "formSubmissions", "uploads" and the form
 * pages in "actions".
 */
final class ContentRoutes {
	private static final Random random = new Random();

	static void register(StubServer server) {
		server.route("/content/List", ContentRoutes::list);
		server.route("/content/Shake", (s, q) -> {
			JSONArray items = s.data.getJSONObject("contentLists").getJSONObject(q.get("ListID")).getJSONArray("contentItems");
			if (items.length() == 0)
				return StubServer.fail("Nothing to find.");
			return StubServer.ok().put("contentItems", new JSONArray().put(items.get(random.nextInt(items.length()))));
		});
		// The core's action pages, with the form parts of a page, and submission for the actions
		// that submit a form.
		server.route("/action/Action", (s, q) -> {
			JSONObject page = s.data.getJSONObject("actions").optJSONObject(q.getOrDefault("ActionID", "0"));
			if (page == null)
				return StubServer.fail("No such action.");
			if (page.has("submitForm"))
				return submit(s, q, page.getString("submitForm"));
			JSONObject answer = StubServer.ok().put("title", page.optString("title")).put("actions", page.getJSONArray("actions"));
			for (String key : new String[] { "formType", "fields", "buttons" })
				if (page.has(key))
					answer.put(key, page.get(key));
			return answer;
		});
		// A picture upload (its bytes are the request body): the picture is recorded and its id given.
		server.route("/weshop/upload/WsUploadPic", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			if (!s.data.has("uploads"))
				s.data.put("uploads", new JSONArray());
			int id = s.nextId();
			s.data.getJSONArray("uploads").put(new JSONObject().put("id", id).put("name", q.get("name"))
					.put("size", q.get("size")).put("user", user.getInt("id")));
			return StubServer.ok().put("pics", new JSONArray().put(new JSONObject().put("id", id).put("url", "upload/" + id)));
		});
		server.route("/action/Catalog", (s, q) -> {
			JSONObject catalog = s.data.getJSONObject("catalogs").optJSONObject(q.getOrDefault("CataLogID", ""));
			if (catalog == null)
				return StubServer.fail("No such catalog.");
			return StubServer.ok().put("options", catalog.optJSONArray(q.getOrDefault("CataValue", "")) == null
					? new JSONArray() : catalog.getJSONArray(q.get("CataValue")));
		});
	}

	/**
	 * One page of a list. With a FilterID, the content items of that picture; else the list's
	 * pictures (narrowed by a Category) if it has any, or its content items, or its rows.
	 */
	private static JSONObject list(StubServer s, Map<String, String> q) throws Exception {
		JSONObject list = s.data.getJSONObject("contentLists").optJSONObject(q.getOrDefault("ListID", ""));
		if (list == null)
			return StubServer.fail("No such list.");
		String filter = q.getOrDefault("FilterID", "");
		String key = !filter.isEmpty() || !list.has("imageItems") ? (list.has("items") ? "items" : "contentItems") : "imageItems";
		JSONArray all = list.getJSONArray(key);
		JSONArray chosen = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject entry = all.getJSONObject(i);
			if (filter.isEmpty() ? !q.containsKey("Category") || q.get("Category").equals(entry.optString("category"))
					: filter.equals(entry.optString("album")))
				chosen.put(entry);
		}
		int size = Math.max(1, Integer.parseInt(q.getOrDefault("PageSize", "10")));
		int page = Math.max(1, Integer.parseInt(q.getOrDefault("Page", "1")));
		int pageCount = Math.max(1, (chosen.length() + size - 1) / size);
		if (page > pageCount)
			return StubServer.fail("No more pages.");
		JSONArray slice = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(chosen.length(), page * size); i++)
			slice.put(chosen.get(i));
		return StubServer.ok().put("title", list.optString("title")).put(key, slice)
				.put("menuItems", list.optJSONArray("menuItems") == null ? new JSONArray() : list.getJSONArray("menuItems"))
				.put("pageInfo", new JSONObject().put("currentPage", page).put("pageCount", pageCount));
	}

	/** Refuses the first required field left empty; otherwise stores the values. */
	private static JSONObject submit(StubServer s, Map<String, String> q, String formId) throws Exception {
		JSONArray fields = s.data.getJSONObject("actions").getJSONObject(formId).getJSONArray("fields");
		JSONObject values = new JSONObject();
		for (int i = 0; i < fields.length(); i++) {
			JSONObject field = fields.getJSONObject(i);
			String value = q.getOrDefault(field.getString("name"), "").trim();
			if (field.optBoolean("required") && value.isEmpty())
				return StubServer.fail("Please fill in: " + field.optString("title"));
			if (q.containsKey(field.getString("name")))
				values.put(field.getString("name"), value);
		}
		JSONObject user = s.user(q);
		if (!s.data.has("formSubmissions"))
			s.data.put("formSubmissions", new JSONArray());
		s.data.getJSONArray("formSubmissions").put(new JSONObject().put("id", s.nextId()).put("form", formId)
				.put("user", user == null ? 0 : user.getInt("id")).put("values", values));
		return StubServer.ok().put("StatusInfo", new JSONObject().put("success", true).put("message",
				"Thank you, we have received it."));
	}
}
