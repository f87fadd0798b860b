package stubserver;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths of the web screens, from the "web" part of the data: the web apps (with
 * their start advert), the module pages, the pages the article viewer shows (articles, people's
 * and posts' pages, page by page, or found by their web address) and the paged lists of a post.
 */
final class WebRoutes {
	static final int LIST_PAGE_SIZE = 2;

	static void register(StubServer server) {
		server.route("/html/WebMode", (s, q) -> {
			JSONObject app = web(s, "webApps").optJSONObject(q.getOrDefault("SourceID", ""));
			if (app == null)
				return StubServer.fail("No such web app.");
			JSONObject answer = StubServer.ok();
			for (Iterator<String> keys = app.keys(); keys.hasNext();) {
				String key = keys.next();
				answer.put(key, app.get(key));
			}
			return answer;
		});
		server.route("/module/Page", (s, q) -> {
			JSONObject page = web(s, "modulePages").optJSONObject(q.getOrDefault("id", ""));
			if (page == null)
				return StubServer.fail("No such module page.");
			return StubServer.ok().put("title", page.optString("title")).put("html", page.optString("html"))
					.put("backgroundColor", page.optInt("backgroundColor")).put("backgroundImage", page.optString("backgroundImage"))
					.put("items", page.optJSONArray("items") == null ? new JSONArray() : page.getJSONArray("items"));
		});
		server.route("/content/ContentShow", (s, q) -> {
			JSONObject pages = web(s, "pages");
			String url = q.getOrDefault("Url", "");
			JSONObject page = url.isEmpty() ? pages.optJSONObject(q.getOrDefault("SourceID", "")) : null;
			for (Iterator<String> keys = pages.keys(); page == null && !url.isEmpty() && keys.hasNext();) {
				JSONObject candidate = pages.getJSONObject(keys.next());
				if (url.equals(candidate.optString("url")))
					page = candidate;
			}
			if (page == null)
				return StubServer.fail("No such page.");
			JSONArray parts = "1".equals(q.get("NoOptimize")) && page.has("original") ? page.getJSONArray("original")
					: page.getJSONArray("pages");
			int n = Integer.parseInt(q.getOrDefault("CurrentPage", "1"));
			if (n < 1 || n > parts.length())
				return StubServer.fail("No such page.");
			return StubServer.ok().put("title", page.optString("title")).put("url", page.optString("url"))
					.put("pageCount", parts.length()).put("content", parts.getString(n - 1)).putOpt("share", page.optJSONObject("share"));
		});
		server.route("/content/DetailList", (s, q) -> {
			JSONArray rows = web(s, "lists").optJSONArray(q.getOrDefault("DetailID", ""));
			if (rows == null)
				return StubServer.fail("No such list.");
			int n = Integer.parseInt(q.getOrDefault("CurrentPage", "1"));
			JSONArray items = new JSONArray();
			for (int i = (n - 1) * LIST_PAGE_SIZE; i >= 0 && i < rows.length() && i < n * LIST_PAGE_SIZE; i++)
				items.put(rows.get(i));
			JSONObject list = new JSONObject().put("items", items);
			if (n * LIST_PAGE_SIZE < rows.length())
				list.put("nextPage", String.valueOf(n + 1));
			return StubServer.ok().put("data", new JSONObject().put("list", list))
					.put("page", new JSONObject().put("currentPage", n));
		});
	}

	private static JSONObject web(StubServer s, String part) throws Exception {
		return s.data.getJSONObject("web").getJSONObject(part);
	}
}
