package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths of the nearby shops: the list (of a category, matching a keyword, nearest
 * first, 10 a page) and one shop's detail.
 *
 * data.json "nearby": {"shareInfo", "shops": [{"id", "name", "category", "meters",
 *   "address", "businessHours", "phone", "description", "detailUrl", "remark", "discountFlag"}]}.
 * Categories (0 = all) are listed by the start item (type 280) that opens the page.
 */
final class NearbyRoutes {
	static final int PAGE_NEARBY = 280, PAGE_SHOP = 281;

	static void register(StubServer server) {
		server.route("/weshop/shoploc/wsloclist", (s, q) -> {
			int category = Integer.parseInt(q.getOrDefault("CategoryID", "0"));
			String keyword = q.getOrDefault("keyword", "").trim().toLowerCase();
			List<JSONObject> found = new ArrayList<JSONObject>();
			JSONArray shops = s.data.getJSONObject("nearby").getJSONArray("shops");
			for (int i = 0; i < shops.length(); i++) {
				JSONObject shop = shops.getJSONObject(i);
				if ((category == 0 || shop.getInt("category") == category)
						&& (shop.getString("name") + " " + shop.getString("address")).toLowerCase().contains(keyword))
					found.add(shop);
			}
			found.sort((a, b) -> a.optInt("meters") - b.optInt("meters"));
			int size = Integer.parseInt(q.getOrDefault("PageSize", "10"));
			int page = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1")));
			JSONArray list = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++)
				list.put(shop(found.get(i)));
			return StubServer.ok().put("shops", list).put("shareInfo", s.data.getJSONObject("nearby").optString("shareInfo"))
					.put("paging", new JSONObject().put("pageIndex", page)
							.put("pageCount", Math.max(1, (found.size() + size - 1) / size)));
		});
		server.route("/weshop/shoploc/wslocdetails", (s, q) -> {
			JSONArray shops = s.data.getJSONObject("nearby").getJSONArray("shops");
			for (int i = 0; i < shops.length(); i++)
				if (String.valueOf(shops.getJSONObject(i).getInt("id")).equals(q.get("locId")))
					return StubServer.ok().put("shop", shop(shops.getJSONObject(i)));
			return StubServer.fail("No such shop.");
		});
	}

	/** The shop as the app reads it: the distance as text. */
	private static JSONObject shop(JSONObject shop) throws Exception {
		int meters = shop.getInt("meters");
		return new JSONObject(shop.toString()).put("distance",
				meters < 1000 ? meters + "m" : String.format(java.util.Locale.US, "%.1fkm", meters / 1000.0));
	}
}
