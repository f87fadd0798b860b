package unnamed;

import org.json.JSONObject;

/**
 * The answer to adding a receiver address: its status and the id the server gave the address.
 */
public class ReceiverAddResult {
	public ResponseStatus status;
	public int id;

	public ReceiverAddResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// A missing id reads as 0, as optInt gives.
		id = json.optInt("id");
	}
}
