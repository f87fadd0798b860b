package unnamed;

import org.json.JSONObject;

/**
 * The answer to following a user (ApiClient.submitMemberAction): its status and the relation
 * text that replaces the member's data.
 */
public class MemberActionResult {
	public ResponseStatus status;
	public String data;

	public MemberActionResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// Null when the key is absent, so callers can tell missing from empty.
		data = json.has("data") ? json.optString("data") : null;
	}
}
