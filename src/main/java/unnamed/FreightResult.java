package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of /weshop/order/WsOrderCartYunfeiCalculator: a freight quote per freight type of the
 * cart's groups.
 */
public class FreightResult {
	public ResponseStatus status;
	public ArrayList<FreightItem> items = new ArrayList<FreightItem>();

	/**
	 * A missing "items" array means no quotes; the status comes from "StatusInfo".
	 */
	public FreightResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new FreightItem(array.optJSONObject(i)));
	}
}
