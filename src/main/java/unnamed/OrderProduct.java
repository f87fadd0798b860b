package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One product of an order. In the order list it gives the row's picture and name and the ids that
 * an order action needs; in the order detail it is a product row (goods is the action opening the
 * product) with its own actions, or, when goods is null, the order's summary row.
 */
public class OrderProduct implements Serializable {
	public ActionItem goods;
	public String imageUrl = "";
	public String tag = "";
	public String name = "";
	public String spec = "";
	public Price price = new Price();
	public int quantity;
	public int itemId;
	public int orderId;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	/** The summary row of an order detail. */
	public OrderProduct() {
	}

	public OrderProduct(JSONObject json) {
		// has() makes a missing key give null, which marks the summary row in the detail.
		goods = json.has("goods") ? new ActionItem(json.optJSONObject("goods")) : null;
		imageUrl = json.optString("imageUrl");
		tag = json.optString("tag");
		name = json.optString("name");
		spec = json.optString("spec");
		// A missing or non-numeric price reads as 0.
		price.value = json.optDouble("price", 0);
		quantity = json.optInt("quantity");
		itemId = json.optInt("itemId");
		orderId = json.optInt("orderId");
		actions = ActionItem.list(json.optJSONArray("actions"));
	}

	/** An amount of money, shown with the currency sign and two decimals. */
	public static class Price implements Serializable {
		public double value;

		public String format() {
			// Locale.US keeps the decimal point a dot on any device locale. For example, 3.5 shows
			// as ¥3.50.
			return String.format(java.util.Locale.US, "\u00a5%.2f", value);
		}
	}
}
