package unnamed;

import org.json.JSONObject;

/**
 * The answer of /utility/Update: whether a newer package exists, and its size, date and address.
 */
public class UpdateResult {
	public ResponseStatus status;
	public String size;
	public String date;
	public String url;

	public UpdateResult(JSONObject json) {
		// size and date stay text as the server sends them; missing ones read as empty.
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		size = json.optString("size");
		date = json.optString("date");
		url = json.optString("url");
	}
}
