package stubserver;

import org.json.JSONObject;

/**
 * Stand-in server paths of the app's core: the action pages that list items (the start screen's
 * items are action 0).
 */
final class CoreRoutes {
	static void register(StubServer server) {
		server.route("/action/Action", (s, q) -> {
			JSONObject page = s.data.getJSONObject("actions").optJSONObject(q.getOrDefault("ActionID", "0"));
			if (page == null)
				return StubServer.fail("No such action.");
			return StubServer.ok().put("title", page.optString("title")).put("actions", page.getJSONArray("actions"));
		});
	}
}
