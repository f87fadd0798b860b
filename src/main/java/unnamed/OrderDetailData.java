package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One order in detail (/weshop/order/WsOrderDetail): its product rows followed by one summary row
 * (an item without goods), the summary and payment texts, and the actions on the whole order.
 */
public class OrderDetailData {
	public ResponseStatus status;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public ArrayList<OrderProduct> items = new ArrayList<OrderProduct>();
	public Summary summary = new Summary();
	public Payment payment = new Payment();

	/**
	 * Builds the product rows in server order, then adds one goodsless OrderProduct for the
	 * summary, only when a summary object is present. Missing summary or payment leaves empty
	 * strings.
	 */
	public OrderDetailData(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		actions = ActionItem.list(json.optJSONArray("actions"));
		JSONArray array = json.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new OrderProduct(array.optJSONObject(i)));
		JSONObject summaryJson = json.optJSONObject("summary");
		if (summaryJson != null) {
			summary.title = summaryJson.optString("title");
			summary.subtitle = summaryJson.optString("subtitle");
			summary.remark = summaryJson.optString("remark");
			// Must come after the product rows, so the summary row is always the last item.
			items.add(new OrderProduct());
		}
		JSONObject paymentJson = json.optJSONObject("payment");
		if (paymentJson != null) {
			payment.total = paymentJson.optString("total");
			payment.freight = paymentJson.optString("freight");
		}
	}

	/** The order's state, receiver and remark lines. */
	public static class Summary {
		public String title = "";
		public String subtitle = "";
		public String remark = "";
	}

	/** The order's total and freight, as shown. */
	public static class Payment {
		public String total = "";
		public String freight = "";
	}
}
