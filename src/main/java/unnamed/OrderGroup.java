package unnamed;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One order in the user's order list: its products, total, creation time, the seller it is owed
 * to and the actions the server offers on it (the first two become the row's buttons).
 */
public class OrderGroup implements Serializable {
	public int id;
	public String title = "";
	public String totalPrice = "";
	public Time createTime = new Time();
	public String toUid = "";
	public ArrayList<OrderProduct> products = new ArrayList<OrderProduct>();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public OrderGroup(JSONObject json) {
		id = json.optInt("id");
		title = json.optString("title");
		totalPrice = json.optString("totalPrice");
		// Milliseconds since the epoch. A missing createTime gives 0, which shows as the epoch in
		// the device's time zone.
		createTime.millis = json.optLong("createTime");
		toUid = json.optString("toUid");
		JSONArray array = json.optJSONArray("products");
		for (int i = 0; array != null && i < array.length(); i++)
			products.add(new OrderProduct(array.optJSONObject(i)));
		actions = ActionItem.list(json.optJSONArray("actions"));
	}

	/** A moment, shown as date and minute. */
	public static class Time implements Serializable {
		public long millis;

		public String getText() {
			// Uses the device zone and locale: 0 millis in UTC+8 shows as 1970-01-01 08:00. A new
			// formatter on each call shares no SimpleDateFormat state.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
		}
	}
}
