package unnamed;

import org.json.JSONObject;

/**
 * The answer to a posted comment or evaluation: the status, and the comment as it now shows.
 */
public class SubmitResult {
	public ResponseStatus status;
	public CommentItem comment;

	public SubmitResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// comment stays null when the answer holds no comment object.
		if (json.optJSONObject("comment") != null)
			comment = new CommentItem(json.optJSONObject("comment"));
	}
}
