package stubserver;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths of the checkout and paying: the cart (or a direct buy of one product), its
 * freight for the receiver's city, the submit that turns it into unpaid orders, the direct-buy
 * confirmation, the pay provider's order (/pay/PayGet) and the paid check. Nothing here pays an
 * order: only a test's own call to pay() does, standing in for the pay provider.
 *
 * data.json "cartShops": [{"id", "title", "sellerId", "freight": {"base", "perItem", "freeOver",
 *   "cities": {"cityId": extra fee}, "noDelivery": [cityId]}, "promotions": [{"name", "label"}],
 *   "coupons": [{"id", "type" 1 (spend threshold, save discount) or 3 (voucher), "threshold",
 *   "discount"}], "products": [{"itemId", "title", "price", "originalPrice", "spec", "reward"}]}]
 * "carts": [{"id", "userId", "identity", "direct" (a direct buy), "items": [{"itemId", "count", "skuId"}]}]
 * The user's receivers are the address area's "receivers" ({"id", "userId", "cityId", ...}); the
 * orders made go to "orders" (OrderRoutes' format) as state 1, unpaid.
 */
public final class CartRoutes {
	static final int PAGE_CART = 220, PAGE_PAY_LIST = 226, PAGE_COUPONS = 270;
	private static KeyPair keys;

	static void register(StubServer server) {
		server.route("/weshop/order/WsOrderCart", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			JSONObject cart;
			if (param(q, "buyItemId") != null) {
				JSONObject product = product(s, Integer.parseInt(param(q, "buyItemId")), 0);
				if (product == null)
					return StubServer.fail("No such product.");
				cart = new JSONObject().put("id", "B" + s.nextId()).put("userId", user.getInt("id")).put("direct", true)
						.put("items", new JSONArray().put(new JSONObject().put("itemId", product.getInt("itemId"))
								.put("count", Math.max(1, Integer.parseInt(param(q, "BuyCount", "1"))))
								.put("skuId", Integer.parseInt(param(q, "SkuID", "0")))));
				s.data.getJSONArray("carts").put(cart);
			} else {
				cart = cart(s, user, null);
			}
			if (cart == null || cart.getJSONArray("items").length() == 0)
				return StubServer.fail("Your cart is empty.");
			int chosenCoupon = Integer.parseInt(param(q, "CouponID", "-1"));
			JSONArray groups = new JSONArray();
			JSONArray shops = s.data.getJSONArray("cartShops");
			for (int i = 0; i < shops.length(); i++) {
				JSONObject shop = shops.getJSONObject(i);
				JSONArray items = new JSONArray();
				double goods = 0;
				for (JSONObject line : lines(s, cart, shop)) {
					JSONObject product = line.getJSONObject("product");
					items.put(new JSONObject().put("title", product.getString("title")).put("price", product.getDouble("price"))
							.put("count", line.getInt("count")).put("remark", product.optString("spec"))
							.put("originalPrice", product.has("originalPrice")
									? new JSONObject().put("value", money(product.getDouble("originalPrice"))) : null));
					goods += product.getDouble("price") * line.getInt("count");
				}
				if (items.length() == 0)
					continue;
				JSONArray coupons = new JSONArray().put(new JSONObject().put("id", -1).put("type", 0).put("selected", true));
				JSONArray offered = shop.getJSONArray("coupons");
				for (int j = 0; j < offered.length(); j++)
					if (offered.getJSONObject(j).optDouble("threshold", 0) <= goods) {
						boolean chosen = offered.getJSONObject(j).getInt("id") == chosenCoupon;
						coupons.put(new JSONObject(offered.getJSONObject(j).toString()).put("selected", chosen));
						if (chosen)
							coupons.getJSONObject(0).put("selected", false);
					}
				groups.put(new JSONObject().put("groupId", shop.getInt("id")).put("title", shop.getString("title"))
						.put("freightType", shop.getInt("id")).put("items", items)
						.put("promotions", shop.getJSONArray("promotions")).put("coupons", coupons));
			}
			return StubServer.ok().put("cartId", cart.getString("id"))
					.put("orderIdentity", cart.getString("id") + "-" + cart.optInt("identity"))
					.put("hasReceiver", receiver(s, user, -1) != null)
					.put("couponAction", new JSONObject().put("title", "My coupons").put("actionType", PAGE_COUPONS))
					.put("groups", groups);
		});
		server.route("/weshop/order/WsOrderCartYunfeiCalculator", (s, q) -> {
			JSONObject user = s.user(q);
			JSONObject cart = user == null ? null : cart(s, user, param(q, "cartId"));
			if (cart == null)
				return StubServer.fail("No such cart.");
			int cityId = Integer.parseInt(param(q, "cityId", "0"));
			JSONArray items = new JSONArray();
			JSONArray shops = s.data.getJSONArray("cartShops");
			for (int i = 0; i < shops.length(); i++)
				if (!lines(s, cart, shops.getJSONObject(i)).isEmpty())
					items.put(new JSONObject().put("type", shops.getJSONObject(i).getInt("id"))
							.put("quote", quote(s, cart, shops.getJSONObject(i), cityId)));
			return StubServer.ok().put("items", items);
		});
		server.route("/weshop/order/WsOrderCartSubmit", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			JSONObject cart = cart(s, user, param(q, "CartID"));
			if (cart == null || cart.getJSONArray("items").length() == 0)
				return StubServer.fail("Your cart is empty.");
			if (!(cart.getString("id") + "-" + cart.optInt("identity")).equals(param(q, "OrderIdentity")))
				return StubServer.fail("This order has already been submitted.");
			JSONObject receiver = receiver(s, user, Integer.parseInt(param(q, "ReceiverId", "0")));
			if (receiver == null)
				return StubServer.fail("Please choose a delivery address.");
			JSONArray shops = s.data.getJSONArray("cartShops");
			JSONArray made = new JSONArray();
			String tids = "";
			for (int i = 0; i < shops.length(); i++) {
				JSONObject shop = shops.getJSONObject(i);
				JSONArray products = new JSONArray();
				double goods = 0;
				for (JSONObject line : lines(s, cart, shop)) {
					JSONObject product = line.getJSONObject("product");
					products.put(new JSONObject().put("itemId", product.getInt("itemId")).put("title", product.getString("title"))
							.put("price", product.getDouble("price")).put("count", line.getInt("count"))
							.put("imageUrl", product.optString("imageUrl")).put("spec", product.optString("spec")));
					goods += product.getDouble("price") * line.getInt("count");
				}
				if (products.length() == 0)
					continue;
				JSONObject quote = quote(s, cart, shop, receiver.optInt("cityId"));
				if (quote.getInt("state") != 1)
					return StubServer.fail(shop.getString("title") + ": " + quote.getString("text"));
				double discount = 0;
				String couponId = param(q, "counponId_" + shop.getInt("id"));
				if (couponId != null) {
					JSONObject coupon = null;
					JSONArray offered = shop.getJSONArray("coupons");
					for (int j = 0; j < offered.length(); j++)
						if (String.valueOf(offered.getJSONObject(j).getInt("id")).equals(couponId))
							coupon = offered.getJSONObject(j);
					if (coupon == null || coupon.optDouble("threshold", 0) > goods)
						return StubServer.fail(shop.getString("title") + ": this coupon cannot be used.");
					discount = coupon.getDouble("discount");
				}
				double freight = quote.getJSONObject("fee").getDouble("value");
				int id = s.nextId();
				made.put(new JSONObject().put("id", id).put("userId", user.getInt("id")).put("state", 1).put("paid", false)
						.put("createTime", System.currentTimeMillis()).put("sellerId", shop.getInt("sellerId"))
						.put("receiverId", receiver.getInt("id")).put("freight", freight)
						.put("total", Math.round((goods - discount + freight) * 100) / 100.0).put("products", products)
						.put("comment", param(q, "sellerComment_" + shop.getInt("id"), "")));
				tids += (tids.isEmpty() ? "" : ",") + id;
			}
			if (!s.data.has("orders"))
				s.data.put("orders", new JSONArray());
			for (int i = 0; i < made.length(); i++)
				s.data.getJSONArray("orders").put(made.get(i));
			cart.put("items", new JSONArray()).put("identity", cart.optInt("identity") + 1);
			return StubServer.ok().put("needPay", true).put("tids", tids).put("payTypes", new JSONArray()
					.put(new JSONObject().put("title", "Alipay").put("actionType", 1))
					.put(new JSONObject().put("title", "Other ways to pay").put("actionType", PAGE_PAY_LIST)
							.put("sourceId", tids).put("uiControl", 1)));
		});
		server.route("/weshop/order/WsOrderConfirm", (s, q) -> {
			if (s.user(q) == null)
				return StubServer.fail("Please log in first.");
			String itemId = param(q, "itemId");
			int skuId = Integer.parseInt(param(q, "SkuID", "0"));
			JSONObject product = itemId == null ? null : product(s, Integer.parseInt(itemId), skuId);
			if (product == null)
				return StubServer.fail("No such product.");
			int count = Math.max(1, Integer.parseInt(param(q, "BuyCount", "1")));
			double goods = product.getDouble("price") * count;
			int chosen = Integer.parseInt(param(q, "CouponID", "-1"));
			JSONArray fitting = new JSONArray();
			JSONObject best = null;
			JSONArray offered = shopOf(s, product.getInt("itemId")).getJSONArray("coupons");
			for (int i = 0; i < offered.length(); i++) {
				JSONObject coupon = offered.getJSONObject(i);
				if (coupon.optDouble("threshold", 0) > goods)
					continue;
				fitting.put(coupon);
				if (best == null || coupon.getInt("id") == chosen
						|| (best.getInt("id") != chosen && coupon.getDouble("discount") > best.getDouble("discount")))
					best = coupon;
			}
			JSONObject coupons = new JSONObject().put("count", fitting.length()).put("items", fitting);
			if (best != null)
				coupons.put("selected", new JSONObject().put("value", money(best.getDouble("discount"))));
			JSONObject answer = StubServer.ok().put("title", product.getString("title")).put("price", product.getDouble("price"))
					.put("quantity", count).put("coupons", coupons)
					.put("action", new JSONObject().put("title", "Submit order").put("actionType", PAGE_CART)
							.put("actionParam", "buyItemId=" + itemId + "&SkuID=" + skuId + "&BuyCount=" + count
									+ "&CouponID=" + (best == null ? -1 : best.getInt("id"))));
			if (product.has("reward"))
				answer.put("reward", new JSONObject().put("selected", new JSONObject().put("value", money(product.getDouble("reward")))));
			return answer;
		});
		server.route("/pay/PayGet", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			double amount = 0;
			for (String tid : q.getOrDefault("SourceID", "").split(",")) {
				JSONObject order = order(s, user, tid);
				if (order == null)
					return StubServer.fail("No such order.");
				if (order.optBoolean("paid"))
					return StubServer.fail("Order " + tid + " has already been paid.");
				amount += order.getDouble("total");
			}
			return StubServer.ok().put("orderInfo", orderInfo(q.get("SourceID"), amount)).put("amount", money(amount))
					.put("signKey", Base64.getEncoder().encodeToString(keys().getPublic().getEncoded()));
		});
		server.route("/weshop/order/WsOrderPayCheck", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			boolean paid = true;
			for (String tid : q.getOrDefault("TIDs", q.getOrDefault("TID", "")).split(",")) {
				JSONObject order = order(s, user, tid);
				if (order == null)
					return StubServer.fail("No such order.");
				paid &= order.optBoolean("paid");
			}
			return StubServer.ok().put("paid", paid);
		});
	}

	/**
	 * FOR TESTS ONLY, standing in for the pay provider: pays the orders (they become paid, state 2)
	 * and returns the provider's signed success result for them, to hand to the app.
	 */
	public static String pay(StubServer s, String tids) throws Exception {
		double amount = 0;
		JSONArray orders = s.data.getJSONArray("orders");
		for (String tid : tids.split(","))
			for (int i = 0; i < orders.length(); i++)
				if (String.valueOf(orders.getJSONObject(i).getInt("id")).equals(tid)) {
					orders.getJSONObject(i).put("paid", true).put("state", 2);
					amount += orders.getJSONObject(i).getDouble("total");
				}
		return signedResult(orderInfo(tids, amount) + "&success=\"true\"");
	}

	/** FOR TESTS ONLY: the provider's result string "9000" for content, signed with the server's key. */
	public static String signedResult(String content) throws Exception {
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(keys().getPrivate());
		signature.update(content.getBytes("UTF-8"));
		return "resultStatus={9000};memo={};result={" + content + "&sign_type=\"RSA\"&sign=\""
				+ Base64.getEncoder().encodeToString(signature.sign()) + "\"}";
	}

	private static synchronized KeyPair keys() throws Exception {
		if (keys == null) {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			keys = generator.generateKeyPair();
		}
		return keys;
	}

	private static String orderInfo(String tids, double amount) {
		return "partner=\"2088000000000000\"&seller=\"shop@127.0.0.1\"&out_trade_no=\"" + tids + "\"&subject=\"Orders "
				+ tids + "\"&total_fee=\"" + money(amount) + "\"";
	}

	/** The freight of a shop's part of the cart to a city: 1 with the fee, 0 without a city, -1 no delivery. */
	private static JSONObject quote(StubServer s, JSONObject cart, JSONObject shop, int cityId) throws Exception {
		JSONObject rules = shop.getJSONObject("freight");
		if (cityId == 0)
			return new JSONObject().put("state", 0).put("text", "The address has no city");
		JSONArray none = rules.optJSONArray("noDelivery");
		for (int i = 0; none != null && i < none.length(); i++)
			if (none.getInt(i) == cityId)
				return new JSONObject().put("state", -1).put("text", "No delivery to this city");
		double goods = 0;
		int count = 0;
		for (JSONObject line : lines(s, cart, shop)) {
			goods += line.getJSONObject("product").getDouble("price") * line.getInt("count");
			count += line.getInt("count");
		}
		double fee = goods >= rules.optDouble("freeOver", Double.MAX_VALUE) ? 0
				: rules.getDouble("base") + rules.optDouble("perItem", 0) * (count - 1)
						+ rules.getJSONObject("cities").optDouble(String.valueOf(cityId), 0);
		return new JSONObject().put("state", 1).put("text", fee == 0 ? "Free shipping" : "Express")
				.put("fee", new JSONObject().put("value", money(fee)));
	}

	/** The cart's lines of one shop, each with its product. */
	private static java.util.List<JSONObject> lines(StubServer s, JSONObject cart, JSONObject shop) throws Exception {
		java.util.List<JSONObject> lines = new java.util.ArrayList<JSONObject>();
		JSONArray items = cart.getJSONArray("items");
		for (int i = 0; i < items.length(); i++) {
			JSONObject product = product(s, items.getJSONObject(i).getInt("itemId"), items.getJSONObject(i).optInt("skuId"));
			if (product != null && product.getInt("shopId") == shop.getInt("id"))
				lines.add(new JSONObject().put("product", product).put("count", items.getJSONObject(i).getInt("count")));
		}
		return lines;
	}

	/** The user's cart with the id, or (id null) the user's own cart. */
	private static JSONObject cart(StubServer s, JSONObject user, String id) throws Exception {
		JSONArray carts = s.data.getJSONArray("carts");
		for (int i = 0; i < carts.length(); i++) {
			JSONObject cart = carts.getJSONObject(i);
			if (cart.getInt("userId") == user.getInt("id")
					&& (id == null ? !cart.optBoolean("direct") : id.equals(cart.getString("id"))))
				return cart;
		}
		return null;
	}

	/**
	 * The product with the item id and its cart shop ("shopId"): the shop area's "shop" products,
	 * with what a cart shop's own entry for it adds (or a cart shop's own product), or null. Its
	 * "spec" is the name of the SKU with the id (the first SKU where none has it), and that SKU's
	 * "price", where it has one, is the product's.
	 */
	private static JSONObject product(StubServer s, int itemId, int skuId) throws Exception {
		JSONObject product = new JSONObject().put("itemId", itemId);
		JSONObject shop = s.data.optJSONObject("shop");
		JSONObject listed = shop == null ? null : find(shop.getJSONArray("products"), "id", itemId);
		if (listed != null) {
			JSONArray skus = listed.optJSONArray("skus");
			JSONArray pictures = listed.optJSONArray("pictures");
			JSONObject sku = skus == null ? new JSONObject() : skus.getJSONObject(0);
			for (int i = 0; skus != null && i < skus.length(); i++)
				if (skus.getJSONObject(i).optInt("id") == skuId)
					sku = skus.getJSONObject(i);
			product.put("title", listed.getString("title")).put("price", sku.optDouble("price", listed.getDouble("price")))
					.put("shopId", shop.getInt("id")).put("spec", sku.optString("name"))
					.put("imageUrl", pictures == null ? "" : pictures.optString(0));
		}
		JSONArray shops = s.data.getJSONArray("cartShops");
		for (int i = 0; i < shops.length(); i++) {
			JSONObject own = find(shops.getJSONObject(i).getJSONArray("products"), "itemId", itemId);
			for (java.util.Iterator<String> keys = own == null ? null : own.keys(); keys != null && keys.hasNext();) {
				String key = keys.next();
				product.put(key, own.get(key)).put("shopId", shops.getJSONObject(i).getInt("id"));
			}
		}
		return product.has("title") ? product : null;
	}

	private static JSONObject shopOf(StubServer s, int itemId) throws Exception {
		JSONObject product = product(s, itemId, 0);
		return product == null ? null : find(s.data.getJSONArray("cartShops"), "id", product.getInt("shopId"));
	}

	private static JSONObject find(JSONArray array, String key, int value) throws Exception {
		for (int i = 0; i < array.length(); i++)
			if (array.getJSONObject(i).optInt(key) == value)
				return array.getJSONObject(i);
		return null;
	}

	/** The user's receiver with the id (any of them for -1), or null. */
	private static JSONObject receiver(StubServer s, JSONObject user, int id) throws Exception {
		JSONArray receivers = s.data.optJSONArray("receivers");
		for (int i = 0; receivers != null && i < receivers.length(); i++) {
			JSONObject receiver = receivers.getJSONObject(i);
			if (receiver.optInt("userId") == user.getInt("id") && (id == -1 || receiver.optInt("id") == id))
				return receiver;
		}
		return null;
	}

	private static JSONObject order(StubServer s, JSONObject user, String id) throws Exception {
		JSONArray orders = s.data.optJSONArray("orders");
		for (int i = 0; orders != null && i < orders.length(); i++) {
			JSONObject order = orders.getJSONObject(i);
			if (String.valueOf(order.getInt("id")).equals(id.trim()) && order.getInt("userId") == user.getInt("id"))
				return order;
		}
		return null;
	}

	/** A query parameter whatever the case of its name, or the default. */
	private static String param(Map<String, String> q, String name, String otherwise) {
		for (Map.Entry<String, String> entry : q.entrySet())
			if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty())
				return entry.getValue();
		return otherwise;
	}

	private static String param(Map<String, String> q, String name) {
		return param(q, name, null);
	}

	private static String money(double value) {
		return String.format(Locale.US, "%.2f", value);
	}
}
