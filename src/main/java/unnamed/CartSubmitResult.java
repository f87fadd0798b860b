package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Answer of /weshop/order/WsOrderCartSubmit: whether the new orders still need paying, their ids
 * (tids, comma separated) and the ways to pay them.
 */
public class CartSubmitResult {
	public ResponseStatus status;
	public boolean needPay;
	/**
	 * Comma separated, e.g. "12,13" for two orders. Empty when the answer has none.
	 */
	public String tids;
	public ArrayList<ActionItem> payTypes;

	public CartSubmitResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// False when the answer omits it.
		needPay = json.optBoolean("needPay");
		tids = json.optString("tids");
		payTypes = ActionItem.list(json.optJSONArray("payTypes"));
	}
}
