package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The logistics of one package of an order (/weshop/order/WsOrderLogistics): carrier, waybill
 * number and its tracking lines, and the order's packages as items to switch between.
 */
public class LogisticResult {
	public ResponseStatus status;
	public String company = "";
	public String number = "";
	public ArrayList<String> traces = new ArrayList<String>();
	public ArrayList<ActionItem> packages = new ArrayList<ActionItem>();

	public LogisticResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// These replace the "" defaults; optString keeps them non-null.
		company = json.optString("company");
		number = json.optString("number");
		JSONArray array = json.optJSONArray("traces");
		// A missing traces array leaves the list empty.
		for (int i = 0; array != null && i < array.length(); i++)
			traces.add(array.optString(i));
		packages = ActionItem.list(json.optJSONArray("packages"));
	}
}
