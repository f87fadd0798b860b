package unnamed;

import org.json.JSONObject;

/**
 * The number of the user's orders in each state (/weshop/order/wsordernumber), shown as badges on
 * the user's screen.
 */
public class OrderCountResult {
	public ResponseStatus status;
	public int firstCount;
	public int secondCount;
	public int thirdCount;
	public int fourthCount;
	public int fifthCount;

	public OrderCountResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// optInt makes a missing count 0, so its badge shows no orders.
		firstCount = json.optInt("firstCount");
		secondCount = json.optInt("secondCount");
		thirdCount = json.optInt("thirdCount");
		fourthCount = json.optInt("fourthCount");
		fifthCount = json.optInt("fifthCount");
	}
}
