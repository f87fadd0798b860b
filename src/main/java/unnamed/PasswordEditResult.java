package unnamed;

import org.json.JSONObject;

/**
 * The answer of a password change: only its status.
 */
public class PasswordEditResult {
	public ResponseStatus status;

	public PasswordEditResult(JSONObject json) {
		// A missing StatusInfo is passed on as null.
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
	}
}
