package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A titled group of actions (such as the share choices of a page).
 */
public class ActionGroup implements Serializable {
	public String title;
	public ArrayList<ActionItem> actions;

	public ActionGroup(JSONObject json) {
		title = json.optString("title");
		// A missing "actions" key reaches ActionItem.list as null, which returns an empty list.
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}
