package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The answer to an action call: its status, the page title and the actions it lists.
 */
public class ApiResult implements Serializable {
	public ResponseStatus status;
	public String title;
	public ArrayList<ActionItem> actions;
	/** A form page: formType 0 lists its fields and buttons; other types show the actions as rows. */
	public int formType;
	public ArrayList<ActionBlock> fields;
	public ArrayList<ActionItem> buttons;

	public ApiResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// An absent title becomes the empty string, never null.
		title = json.optString("title");
		actions = ActionItem.list(json.optJSONArray("actions"));
		// A missing formType counts as 1, so the page shows its actions as rows instead of a field
		// form.
		formType = json.optInt("formType", 1);
		fields = ActionBlock.list(json.optJSONArray("fields"));
		buttons = ActionItem.list(json.optJSONArray("buttons"));
	}
}
