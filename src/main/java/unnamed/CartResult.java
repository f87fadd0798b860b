package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of /weshop/order/WsOrderCart: the cart to check out (its id and the order identity that
 * the submit repeats), whether the user has saved addresses, the receiver once one is picked, the
 * action listing the user's coupons, and the shop groups (products, promotions, coupons).
 */
public class CartResult {
	public ResponseStatus status;
	public String cartId;
	public String orderIdentity;
	public boolean hasReceiver;
	/**
	 * Not read from this answer; stays null until a receiver is picked.
	 */
	public ReceiverInfo receiver;
	public ActionItem couponAction;
	public JSONArray groups;

	public CartResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		cartId = json.optString("cartId");
		orderIdentity = json.optString("orderIdentity");
		hasReceiver = json.optBoolean("hasReceiver");
		JSONObject coupons = json.optJSONObject("couponAction");
		// Null when the answer has no couponAction object.
		couponAction = coupons == null ? null : new ActionItem(coupons);
		groups = json.optJSONArray("groups");
		// Never null afterwards: a missing groups array becomes an empty one.
		if (groups == null)
			groups = new JSONArray();
	}
}
