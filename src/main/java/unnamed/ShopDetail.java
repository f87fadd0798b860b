package unnamed;

import org.json.JSONObject;

/**
 * The answer of /weshop/shoploc/wslocdetails: one nearby shop (null when the server sent none).
 */
public class ShopDetail {
	public ResponseStatus status;
	public ShopInfo shop;

	public ShopDetail(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// Left null without a shop object, so callers check shop before use.
		if (json.optJSONObject("shop") != null)
			shop = new ShopInfo(json.optJSONObject("shop"));
	}
}
