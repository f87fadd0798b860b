package stubserver;

import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths of the shop: a shop's home (wsindex), the search of its products by
 * category, tag and keywords, 20 a page (WsSearchItems), a product's page (WsItemDetail) and its
 * pictures (WsItemPictures). A product's comments are the comment area's ("comments", ItemId).
 *
 * data.json "shop": {"id", "name", "ownerId", "categories": [{"id", "name"}], "products": [{"id",
 * "categoryId", "title", "price", "tags", "pictures": [...], "skus": [{"id", "name"}], "content"}]}.
 * Products 11 and 13 are also the checkout's ("cartShops"), with the same titles and prices.
 * Action codes served: 200010 a shop's home ("&shopId="), 200001 a product's page ("&ItemId=").
 */
final class ShopRoutes {
	static final int PAGE_SHOP = 200010, PAGE_PRODUCT = 200001;

	static void register(StubServer server) {
		server.route("/weshop/shop/wsindex", (s, q) -> {
			JSONObject shop = s.data.getJSONObject("shop");
			if (!String.valueOf(shop.getInt("id")).equals(q.get("shopId")))
				return StubServer.fail("No such shop.");
			return StubServer.ok().put("title", shop.getString("name")).put("queryString", "shopId=" + shop.getInt("id"))
					.put("categories", shop.getJSONArray("categories"));
		});
		server.route("/weshop/shop/WsSearchItems", (s, q) -> {
			JSONObject shop = s.data.getJSONObject("shop");
			if (!String.valueOf(shop.getInt("id")).equals(q.get("shopId")))
				return StubServer.fail("No such shop.");
			long cid = Long.parseLong(q.getOrDefault("cid", "0"));
			String tag = q.getOrDefault("tag", "");
			String[] words = q.getOrDefault("keywords", "").trim().toLowerCase(Locale.ROOT).split("\\s+");
			int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
			int page = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1")));
			JSONArray found = new JSONArray();
			JSONArray products = shop.getJSONArray("products");
			for (int i = 0; i < products.length(); i++) {
				JSONObject product = products.getJSONObject(i);
				boolean match = (cid == 0 || product.optLong("categoryId") == cid)
						&& (tag.isEmpty() || product.optString("tags").contains(tag));
				for (String word : words)
					match &= product.getString("title").toLowerCase(Locale.ROOT).contains(word);
				if (match)
					found.put(product);
			}
			JSONArray items = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(found.length(), page * size); i++) {
				JSONObject product = found.getJSONObject(i);
				items.put(new JSONObject().put("title", product.getString("title")).put("price", product.getDouble("price"))
						.put("imageUrls", new JSONArray().put(pictures(product).optString(0)))
						.put("action", new JSONObject().put("title", product.getString("title"))
								.put("actionType", PAGE_PRODUCT).put("actionParam", "&ItemId=" + product.getInt("id"))
								.put("keepInHistory", true)));
			}
			return StubServer.ok().put("items", items).put("page", new JSONObject().put("currentPage", page)
					.put("pageCount", Math.max(1, (found.length() + size - 1) / size)));
		});
		server.route("/weshop/item/WsItemDetail", (s, q) -> {
			JSONObject shop = s.data.getJSONObject("shop");
			JSONObject product = product(s, q);
			if (product == null)
				return StubServer.fail("No such product.");
			int id = product.getInt("id"), owner = shop.getInt("ownerId");
			JSONArray skus = product.optJSONArray("skus");
			JSONObject info = new JSONObject().put("id", id).put("url", "&ItemId=" + id)
					.put("title", product.getString("title")).put("price", product.getDouble("price"))
					.put("content", product.optString("content")).put("skus", skus == null ? new JSONArray() : skus);
			JSONObject shopHome = action("Shop home", PAGE_SHOP, "&shopId=" + shop.getInt("id"));
			JSONArray items = new JSONArray().put(action("All comments", 221, "&ItemId=" + id + "&Uid=0"))
					.put(shopHome).put(action("The seller", 200009, "&hpUid=" + owner));
			return StubServer.ok().put("info", info).put("items", items).put("shop", new JSONObject()
					.put("shopId", shop.getInt("id")).put("uid", owner).put("hpUid", owner)
					.put("name", shop.getString("name")).put("action", shopHome)
					.put("detailUrl", "/weshop/item/WsItemPictures.json?ItemId=" + id));
		});
		server.route("/weshop/item/WsItemPictures", (s, q) -> {
			JSONObject product = product(s, q);
			if (product == null)
				return StubServer.fail("No such product.");
			return StubServer.ok().put("info", new JSONObject().put("pictures", pictures(product)));
		});
	}

	private static JSONObject action(String title, int type, String param) throws Exception {
		return new JSONObject().put("title", title).put("actionType", type).put("actionParam", param)
				.put("keepInHistory", true);
	}

	private static JSONArray pictures(JSONObject product) {
		return product.has("pictures") ? product.optJSONArray("pictures") : new JSONArray();
	}

	/** The product that the query's ItemId names, or null. */
	private static JSONObject product(StubServer s, Map<String, String> q) throws Exception {
		JSONArray products = s.data.getJSONObject("shop").getJSONArray("products");
		for (int i = 0; i < products.length(); i++)
			if (String.valueOf(products.getJSONObject(i).getInt("id")).equals(q.get("ItemId")))
				return products.getJSONObject(i);
		return null;
	}
}
