package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The "StatusInfo" part of every server answer: whether the call worked, the message to show, the
 * actions offered with it, and whether a retry may be offered after them.
 */
public class ResponseStatus implements Serializable {
	public boolean success;
	public String message = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public boolean retryDisabled;

	public ResponseStatus(JSONObject statusInfo) {
		// Without StatusInfo the defaults stand: not successful, empty message, no actions, retry
		// allowed.
		if (statusInfo == null)
			return;
		success = statusInfo.optBoolean("success");
		message = statusInfo.optString("message");
		// Replaces the initial empty list with the parsed actions.
		actions = ActionItem.list(statusInfo.optJSONArray("actions"));
		retryDisabled = statusInfo.optBoolean("retryDisabled");
	}
}
