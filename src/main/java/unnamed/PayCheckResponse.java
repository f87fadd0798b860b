package unnamed;

import org.json.JSONObject;

/**
 * Answer of /weshop/order/WsOrderPayCheck: whether the server has the orders as paid.
 */
public class PayCheckResponse {
	public ResponseStatus status;
	public boolean paid;

	public PayCheckResponse(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// A missing paid reads as false.
		paid = json.optBoolean("paid");
	}
}
