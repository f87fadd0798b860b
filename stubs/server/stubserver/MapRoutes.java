package stubserver;

import org.json.JSONArray;

/**
 * Stand-in server path of the content maps: the places of a map (content items with a "mapItem";
 * one may have no coordinates), from the "maps" part of the data.
 */
final class MapRoutes {
	static void register(StubServer server) {
		server.route("/map/Places", (s, q) -> {
			JSONArray places = s.data.getJSONObject("maps").optJSONArray(q.getOrDefault("MapID", ""));
			if (places == null)
				return StubServer.fail("No such map.");
			return StubServer.ok().put("contentItems", places).put("pageInfo",
					new org.json.JSONObject().put("currentPage", 1).put("pageCount", 1));
		});
	}
}
