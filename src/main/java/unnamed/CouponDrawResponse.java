package unnamed;

import org.json.JSONObject;

/**
 * The answer to drawing a coupon by its key: the coupon now offered to the user.
 */
public class CouponDrawResponse {
	public ResponseStatus status;
	public CouponItem coupon;

	/**
	 * coupon stays null when the answer has no "coupon" object, even on success.
	 */
	public CouponDrawResponse(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		if (json.optJSONObject("coupon") != null)
			coupon = new CouponItem(json.optJSONObject("coupon"));
	}
}
