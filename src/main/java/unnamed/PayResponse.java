package unnamed;

import org.json.JSONObject;

/**
 * Answer of /pay/PayGet: the order string handed to the pay provider, the key that checks the
 * provider's signed result, and the amount to pay.
 */
public class PayResponse {
	public ResponseStatus status;
	public String orderInfo;
	public String signKey;
	public String amount;

	public PayResponse(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// Missing fields give empty strings. amount is kept as text, not as a number.
		orderInfo = json.optString("orderInfo");
		signKey = json.optString("signKey");
		amount = json.optString("amount");
	}
}
