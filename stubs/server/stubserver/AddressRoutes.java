package stubserver;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in server paths of the receiver addresses (the user's list, add, edit, delete; one address
 * of the user is the default) and of the city tree the region picker walks.
 *
 * data.json "receivers": [{"id", "userId", "province", "cityId", "district", "address", "name",
 *   "mobile", "postCode", "areaCode", "phone", "phoneExt", "isDefault"}]; the cart reads them too.
 * "cities": [{"id", "name", "parent"}]: the root is 1, its children are the provinces, theirs the
 *   cities, theirs the districts. An address needs a district of a city of a province (none where the
 *   city has no districts).
 */
final class AddressRoutes {
	static void register(StubServer server) {
		server.route("/weshop/user/WsCityList", (s, q) -> {
			JSONArray children = new JSONArray();
			JSONArray cities = s.data.getJSONArray("cities");
			for (int i = 0; i < cities.length(); i++)
				if (cities.getJSONObject(i).getInt("parent") == Integer.parseInt(q.getOrDefault("ParentID", "1")))
					children.put(cities.getJSONObject(i));
			return StubServer.ok().put("hasChildren", children.length() > 0).put("cities", children);
		});
		server.route("/weshop/user/WsReceiverList", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			JSONArray mine = new JSONArray();
			JSONArray all = s.data.getJSONArray("receivers");
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getInt("userId") == user.getInt("id"))
					mine.put(new JSONObject(all.getJSONObject(i).toString()).put("fullAddress", fullAddress(s, all.getJSONObject(i))));
			return StubServer.ok().put("receivers", mine);
		});
		server.route("/weshop/user/WsReceiverAdd", (s, q) -> {
			JSONObject user = s.user(q);
			if (user == null)
				return StubServer.fail("Please log in first.");
			JSONObject receiver = new JSONObject().put("id", s.nextId()).put("userId", user.getInt("id"));
			String refused = fill(s, receiver, q);
			if (refused != null)
				return StubServer.fail(refused);
			s.data.getJSONArray("receivers").put(receiver);
			keepOneDefault(s, user, receiver);
			return StubServer.ok().put("id", receiver.getInt("id"));
		});
		server.route("/weshop/user/WsReceiverEdit", (s, q) -> {
			JSONObject user = s.user(q);
			JSONObject receiver = user == null ? null : find(s, user, q.get("ReceiverID"));
			if (receiver == null)
				return StubServer.fail("No such address.");
			String refused = fill(s, receiver, q);
			if (refused != null)
				return StubServer.fail(refused);
			keepOneDefault(s, user, receiver);
			return StubServer.ok();
		});
		server.route("/weshop/user/WsReceiverDelete", (s, q) -> {
			JSONObject user = s.user(q);
			JSONObject receiver = user == null ? null : find(s, user, q.get("ReceiverID"));
			if (receiver == null)
				return StubServer.fail("No such address.");
			JSONArray all = s.data.getJSONArray("receivers");
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i) == receiver)
					all.remove(i);
			keepOneDefault(s, user, null);
			return StubServer.ok();
		});
	}

	/** Copies the query's fields into the receiver, or (changing nothing) says which one is missing or wrong. */
	private static String fill(StubServer s, JSONObject receiver, Map<String, String> q) throws Exception {
		int province = Integer.parseInt(q.getOrDefault("Province", "0"));
		int city = Integer.parseInt(q.getOrDefault("City", "0"));
		int district = Integer.parseInt(q.getOrDefault("District", "0"));
		JSONObject d = city(s, district), c = city(s, city), p = city(s, province);
		boolean noDistricts = true;
		for (int i = 0; i < s.data.getJSONArray("cities").length(); i++)
			noDistricts &= s.data.getJSONArray("cities").getJSONObject(i).getInt("parent") != city;
		if ((d == null ? district != 0 || !noDistricts : d.getInt("parent") != city) || c == null || p == null || c.getInt("parent") != province
				|| p.getInt("parent") != 1)
			return "Please choose the province, city and district.";
		if (q.getOrDefault("receiverName", "").trim().isEmpty() || q.getOrDefault("mobileNumber", "").trim().isEmpty()
				|| q.getOrDefault("address", "").trim().isEmpty())
			return "The name, mobile number and address are needed.";
		receiver.put("province", province).put("cityId", city).put("district", district)
				.put("address", q.get("address")).put("name", q.get("receiverName")).put("mobile", q.get("mobileNumber"))
				.put("postCode", q.getOrDefault("postCode", "")).put("isDefault", "true".equals(q.get("IsDefault")));
		for (String key : new String[] {"areaCode", "phoneNumber", "phoneExt"})
			if (q.containsKey(key))
				receiver.put(key.equals("phoneNumber") ? "phone" : key, q.get(key));
		return null;
	}

	/** After a change: the given default address stays the only one; with none, the first is it. */
	private static void keepOneDefault(StubServer s, JSONObject user, JSONObject chosen) throws Exception {
		JSONArray all = s.data.getJSONArray("receivers");
		JSONObject first = null, marked = null;
		for (int i = 0; i < all.length(); i++) {
			JSONObject r = all.getJSONObject(i);
			if (r.getInt("userId") != user.getInt("id"))
				continue;
			if (first == null)
				first = r;
			if (r.optBoolean("isDefault") && marked == null)
				marked = r;
		}
		if (chosen != null && chosen.optBoolean("isDefault"))
			marked = chosen;
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getInt("userId") == user.getInt("id"))
				all.getJSONObject(i).put("isDefault", all.getJSONObject(i) == (marked != null ? marked : first));
	}

	private static JSONObject find(StubServer s, JSONObject user, String id) throws Exception {
		JSONArray all = s.data.getJSONArray("receivers");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getInt("userId") == user.getInt("id") && String.valueOf(all.getJSONObject(i).getInt("id")).equals(id))
				return all.getJSONObject(i);
		return null;
	}

	private static JSONObject city(StubServer s, int id) throws Exception {
		JSONArray cities = s.data.getJSONArray("cities");
		for (int i = 0; i < cities.length(); i++)
			if (cities.getJSONObject(i).getInt("id") == id)
				return cities.getJSONObject(i);
		return null;
	}

	/** "province city district address", as the app joins them. */
	private static String fullAddress(StubServer s, JSONObject r) throws Exception {
		String names = "";
		for (String key : new String[] {"province", "cityId", "district"}) {
			JSONObject c = city(s, r.optInt(key));
			names += (c == null ? (r.optInt(key) == 0 ? "" : "?") : c.getString("name")) + " ";
		}
		return names + r.optString("address");
	}
}
