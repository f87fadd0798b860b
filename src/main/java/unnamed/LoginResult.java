package unnamed;

import org.json.JSONObject;

/**
 * The answer of a login: the passport login's session string, or the shop login's token.
 */
public class LoginResult {
	public ResponseStatus status;
	public String loginString;
	public String token;

	public LoginResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// Absent keys give empty strings, so either field may be "" depending on the kind of
		// login.
		loginString = json.optString("loginString");
		token = json.optString("token");
	}
}
