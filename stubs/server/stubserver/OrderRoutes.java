package stubserver;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths of the user's orders: the list (20 a page, by state), one order, its
 * logistics, finishing it, a dispute on it and the counts by state.
 *
 * data.json "orders" (the cart's submit adds to the same array), one object per order:
 *   {"id": 501, "userId": 1, "state": 3, "paid": true, "createTime": 1714550400000,
 *    "sellerId": 2, "receiverId": 1, "total": 58.0, "freight": 6.0,
 *    "products": [{"itemId": 11, "title": "...", "price": 26.0, "count": 2, "imageUrl": "...", "spec": "..."}],
 *    "packages": [{"company": "...", "number": "...", "traces": ["2024-05-02 09:00 Picked up", ...]}],
 *    "disputes": [{"msg": "...", "time": 1714550400000}], "comment": "..."}
 * state: 1 awaiting payment, 2 paid (awaiting shipment), 3 shipped, 4 finished, 5 in dispute.
 * Without "state", an order counts as 2 when paid and 1 when not. total includes the freight.
 * FilterType of the list (the user screen's buttons): 3, 4, 5, 6, 8 = states 1 to 5; none = all.
 * Action codes served: 233 order detail, 244 logistics, 245 dispute, 223 finish (the evaluation
 * page with the order-finish call), 226 paying an unpaid order (the pay list, answering 60235).
 */
final class OrderRoutes {
	static final int PAGE_DETAIL = 233, PAGE_LOGISTICS = 244, PAGE_ARGUE = 245, PAGE_FINISH = 223;
	private static final String[] STATES = {"", "Awaiting payment", "Awaiting shipment", "Shipped", "Finished", "In dispute"};
	private static final int[] FILTERS = {0, 3, 4, 5, 6, 8};

	static void register(StubServer server) {
		server.route("/weshop/order/WsOrderList", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			int filter = Integer.parseInt(q.getOrDefault("FilterType", "0").isEmpty() ? "0" : q.get("FilterType"));
			int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
			int page = Math.max(1, Integer.parseInt(q.getOrDefault("CurrentPage", "1")));
			JSONArray mine = new JSONArray();
			JSONArray all = s.data.optJSONArray("orders");
			for (int i = all == null ? -1 : all.length() - 1; i >= 0; i--) {
				JSONObject order = all.getJSONObject(i);
				if (order.optInt("userId") == user.optInt("id") && (filter == 0 || FILTERS[state(order)] == filter))
					mine.put(order);
			}
			JSONArray orders = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(mine.length(), page * size); i++)
				orders.put(group(mine.getJSONObject(i)));
			return StubServer.ok().put("orders", orders).put("pageInfo", new JSONObject()
					.put("currentPage", page).put("pageCount", Math.max(1, (mine.length() + size - 1) / size)));
		});
		server.route("/weshop/order/WsOrderDetail", (s, q) -> {
			JSONObject order = order(s, q);
			if (order == null)
				return StubServer.fail("No such order.");
			int state = state(order);
			JSONArray items = new JSONArray();
			JSONArray products = order.getJSONArray("products");
			for (int i = 0; i < products.length(); i++) {
				JSONObject p = products.getJSONObject(i);
				String oid = "OID=" + order.getInt("id") + "&itemid=" + p.optInt("itemId");
				JSONArray actions = new JSONArray();
				if (state == 3)
					actions.put(action("Confirm receipt", PAGE_FINISH, oid).put("useApi", false));
				if (state >= 3)
					actions.put(action("Logistics", PAGE_LOGISTICS, oid));
				if (state == 4)
					actions.put(action("Dispute", PAGE_ARGUE, oid));
				items.put(new JSONObject().put("goods", action(p.optString("title"), 200001, "&ItemId=" + p.optInt("itemId")))
						.put("imageUrl", p.optString("imageUrl")).put("name", p.optString("title"))
						.put("spec", p.optString("spec")).put("tag", p.optString("tag"))
						.put("price", p.optDouble("price")).put("quantity", p.optInt("count"))
						.put("itemId", p.optInt("itemId")).put("orderId", order.getInt("id")).put("actions", actions));
			}
			JSONArray orderActions = new JSONArray();
			if (state == 1)
				orderActions.put(action("Pay", CartRoutes.PAGE_PAY_LIST, "").put("sourceId", String.valueOf(order.getInt("id")))
						.put("uiControl", 60235));
			return StubServer.ok().put("items", items).put("actions", orderActions)
					.put("summary", new JSONObject().put("title", STATES[state])
							.put("subtitle", "Order No. " + order.getInt("id"))
							.put("remark", order.has("disputes") ? "Dispute: " + last(order, "disputes").optString("msg") : order.optString("comment")))
					.put("payment", new JSONObject().put("total", "Total " + money(order.optDouble("total")))
							.put("freight", "Freight " + money(order.optDouble("freight"))));
		});
		server.route("/weshop/order/WsOrderLogistics", (s, q) -> {
			JSONObject order = order(s, q);
			if (order == null)
				return StubServer.fail("No such order.");
			JSONArray packages = order.optJSONArray("packages");
			if (state(order) < 3 || packages == null || packages.length() == 0)
				return StubServer.fail("The order has not been shipped yet.");
			int number = Integer.parseInt(q.getOrDefault("PackageNo", "1"));
			JSONObject pack = packages.optJSONObject(Math.min(Math.max(number, 1), packages.length()) - 1);
			JSONArray tabs = new JSONArray();
			for (int i = 1; i <= packages.length(); i++)
				tabs.put(action("Package " + i, PAGE_LOGISTICS, "OID=" + order.getInt("id") + "&PackageNo=" + i));
			return StubServer.ok().put("company", pack.optString("company")).put("number", pack.optString("number"))
					.put("traces", pack.optJSONArray("traces")).put("packages", tabs);
		});
		server.route("/weshop/order/WsOrderFinish", (s, q) -> {
			JSONObject order = order(s, q);
			if (order == null)
				return StubServer.fail("No such order.");
			if (state(order) != 3)
				return StubServer.fail("Only a shipped order can be finished.");
			order.put("state", 4).put("comment", q.getOrDefault("msg", "")).put("picIds", q.getOrDefault("PicIds", ""));
			return StubServer.ok();
		});
		server.route("/weshop/order/WsOrderArgue", (s, q) -> {
			JSONObject order = order(s, q);
			if (order == null)
				return StubServer.fail("No such order.");
			if (q.getOrDefault("msg", "").trim().isEmpty())
				return StubServer.fail("Please describe the problem.");
			if (state(order) < 2)
				return StubServer.fail("An unpaid order cannot be disputed.");
			if (!order.has("disputes"))
				order.put("disputes", new JSONArray());
			order.getJSONArray("disputes").put(new JSONObject().put("msg", q.get("msg"))
					.put("itemId", q.getOrDefault("itemid", "")).put("time", System.currentTimeMillis()));
			order.put("state", 5);
			return StubServer.ok();
		});
		server.route("/weshop/order/wsordernumber", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			int[] counts = new int[6];
			JSONArray all = s.data.optJSONArray("orders");
			for (int i = 0; all != null && i < all.length(); i++)
				if (all.getJSONObject(i).optInt("userId") == user.optInt("id"))
					counts[state(all.getJSONObject(i))]++;
			return StubServer.ok().put("firstCount", counts[1]).put("secondCount", counts[2])
					.put("thirdCount", counts[3]).put("fourthCount", counts[4]).put("fifthCount", counts[5]);
		});
	}

	static int state(JSONObject order) {
		return order.optInt("state", order.optBoolean("paid") ? 2 : 1);
	}

	/** The signed-in user's order that the "OID" parameter names, or null. */
	private static JSONObject order(StubServer s, Map<String, String> q) throws Exception {
		JSONObject user = s.user(q);
		JSONArray all = s.data.optJSONArray("orders");
		for (int i = 0; user != null && all != null && i < all.length(); i++) {
			JSONObject order = all.getJSONObject(i);
			if (String.valueOf(order.optInt("id")).equals(q.get("OID")) && order.optInt("userId") == user.optInt("id"))
				return order;
		}
		return null;
	}

	/** An order as a row of the list: its first products, total, time and the two row actions. */
	private static JSONObject group(JSONObject order) throws Exception {
		int id = order.getInt("id");
		JSONArray products = new JSONArray();
		JSONArray own = order.getJSONArray("products");
		for (int i = 0; i < own.length(); i++)
			products.put(new JSONObject().put("imageUrl", own.getJSONObject(i).optString("imageUrl"))
					.put("name", own.getJSONObject(i).optString("title"))
					.put("itemId", own.getJSONObject(i).optInt("itemId")).put("orderId", id));
		JSONArray actions = new JSONArray();
		if (state(order) == 3) {
			actions.put(action("Logistics", PAGE_LOGISTICS, "OID=" + id));
			actions.put(action("Confirm receipt", PAGE_FINISH, "").put("confirmText", "Have you received the goods?"));
		}
		return new JSONObject().put("id", id).put("title", STATES[state(order)] + " · No. " + id)
				.put("totalPrice", money(order.optDouble("total"))).put("createTime", order.optLong("createTime"))
				.put("toUid", order.optString("sellerId")).put("products", products).put("actions", actions);
	}

	private static JSONObject action(String title, int type, String param) throws Exception {
		return new JSONObject().put("title", title).put("actionType", type).put("actionParam", param)
				.put("keepInHistory", true);
	}

	private static JSONObject last(JSONObject order, String key) throws Exception {
		JSONArray array = order.getJSONArray(key);
		return array.getJSONObject(array.length() - 1);
	}

	private static String money(double value) {
		return String.format(java.util.Locale.US, "\u00a5%.2f", value);
	}
}
