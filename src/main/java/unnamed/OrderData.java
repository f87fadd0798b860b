/*
 * Parses the status block, then one OrderGroup for each entry of the orders array, kept in server
 * order.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the user's orders (/weshop/order/WsOrderList).
 */
public class OrderData {
	public ResponseStatus status;
	public ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();

	public OrderData(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// A missing orders array leaves the list empty instead of failing.
		JSONArray array = json.optJSONArray("orders");
		for (int i = 0; array != null && i < array.length(); i++)
			orders.add(new OrderGroup(array.optJSONObject(i)));
	}
}
