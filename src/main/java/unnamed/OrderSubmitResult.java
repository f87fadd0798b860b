package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of /weshop/order/WsOrderConfirm, the direct-buy confirmation: the product, its price and
 * quantity, the action that goes on to the checkout, the coupons that fit (with the one taken) and
 * the reward taken off.
 */
public class OrderSubmitResult {
	public ResponseStatus status;
	public String title;
	public double price;
	public int quantity;
	public ActionItem action;
	public Choice coupons;
	public Choice reward;

	/** What can be taken off the price: how many there are, and the amount of the one taken. */
	public static class Choice {
		public int count;
		public Money selected;
		public ArrayList<CouponItem> items = new ArrayList<CouponItem>();

		Choice(JSONObject json) {
			count = json.optInt("count");
			// Null when the key is absent.
			selected = json.has("selected") ? new Money(json.optJSONObject("selected")) : null;
			JSONArray array = json.optJSONArray("items");
			for (int i = 0; array != null && i < array.length(); i++)
				items.add(new CouponItem(array.optJSONObject(i)));
		}
	}

	public OrderSubmitResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		title = json.optString("title");
		price = json.optDouble("price", 0);
		// A missing quantity counts as 1, not 0.
		quantity = json.optInt("quantity", 1);
		JSONObject next = json.optJSONObject("action");
		// Never null: without an action object this is an empty ActionItem.
		action = next == null ? new ActionItem() : new ActionItem(next);
		// Never null. A missing coupons object gives count 0, no selection and no items.
		coupons = new Choice(json.optJSONObject("coupons") == null ? new JSONObject() : json.optJSONObject("coupons"));
		// Null when the key is absent, so readers must check it.
		reward = json.has("reward") ? new Choice(json.optJSONObject("reward")) : null;
	}
}
