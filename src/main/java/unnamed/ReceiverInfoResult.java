/*
 * Builds the address list from the answer's receivers array in order; a missing array leaves the
 * list empty rather than null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's receiver addresses, as /weshop/user/WsReceiverList answers them.
 */
public class ReceiverInfoResult implements Serializable {
	public ResponseStatus status;
	public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

	public ReceiverInfoResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("receivers");
		for (int i = 0; array != null && i < array.length(); i++)
			receivers.add(new ReceiverInfo(array.optJSONObject(i)));
	}
}
