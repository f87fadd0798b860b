package stubserver;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths of "my coupons": the user's list (all of it, or 20 a page), drawing a
 * coupon by its key, and accepting or rejecting a drawn one.
 *
 * data.json "couponKeys": {"KEY": {"type", "title", "price", "discount", "hasPeriod", "startDate",
 *   "endDate", "quantity", "unit", "note"}}: what a key draws (each key once per user).
 * "userCoupons": [{"id" (the log id), "userId", "key", "state", ...the coupon's fields}]; state 0
 *   held, 1 drawn and waiting to be accepted; a rejected coupon is removed.
 */
final class CouponRoutes {
	static final int PAGE_COUPONS = 270;

	static void register(StubServer server) {
		server.route("/weshop/coupon/wsusercouponlist", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			JSONArray mine = new JSONArray();
			JSONArray all = s.data.getJSONArray("userCoupons");
			for (int i = all.length() - 1; i >= 0; i--)
				if (all.getJSONObject(i).getInt("userId") == user.getInt("id"))
					mine.put(all.getJSONObject(i));
			if (!q.containsKey("CurrentPage"))
				return StubServer.ok().put("coupons", mine);
			int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
			int page = Math.max(1, Integer.parseInt(q.get("CurrentPage")));
			JSONArray coupons = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(mine.length(), page * size); i++)
				coupons.put(mine.get(i));
			return StubServer.ok().put("coupons", coupons).put("pageInfo", new JSONObject().put("currentPage", page)
					.put("pageCount", Math.max(1, (mine.length() + size - 1) / size)));
		});
		server.route("/weshop/coupon/WsDrawCoupon", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			String key = q.getOrDefault("key", "").trim();
			JSONObject kind = s.data.getJSONObject("couponKeys").optJSONObject(key);
			if (kind == null)
				return StubServer.fail("No coupon has this key.");
			JSONArray all = s.data.getJSONArray("userCoupons");
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getInt("userId") == user.getInt("id") && key.equals(all.getJSONObject(i).optString("key")))
					return StubServer.fail("This coupon was drawn already.");
			JSONObject coupon = new JSONObject(kind.toString()).put("id", s.nextId()).put("userId", user.getInt("id"))
					.put("key", key).put("state", 1);
			all.put(coupon);
			return StubServer.ok().put("coupon", coupon);
		});
		server.route("/weshop/coupon/WsAcceptCoupon", (s, q) -> {
			JSONObject coupon = drawn(s, q);
			if (coupon == null)
				return StubServer.fail("No such coupon waits for you.");
			coupon.put("state", 0);
			return StubServer.ok();
		});
		server.route("/weshop/coupon/WsRejectCoupon", (s, q) -> {
			JSONObject coupon = drawn(s, q);
			if (coupon == null)
				return StubServer.fail("No such coupon waits for you.");
			JSONArray all = s.data.getJSONArray("userCoupons");
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i) == coupon)
					all.remove(i);
			return StubServer.ok();
		});
	}

	/** The user's drawn coupon (state 1) with the query's logId. */
	private static JSONObject drawn(StubServer s, Map<String, String> q) throws Exception {
		JSONObject user = s.user(q);
		JSONArray all = s.data.getJSONArray("userCoupons");
		for (int i = 0; user != null && i < all.length(); i++) {
			JSONObject c = all.getJSONObject(i);
			if (c.getInt("userId") == user.getInt("id") && c.getInt("state") == 1
					&& String.valueOf(c.getInt("id")).equals(q.get("logId")))
				return c;
		}
		return null;
	}
}
