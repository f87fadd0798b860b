package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The advert shown over a web app while it starts: its picture, and the actions a tap on it
 * offers (type 0 makes it tappable).
 */
public class AdvInfo implements Serializable {
	public int type;
	public String imageUrl;
	public ArrayList<ActionItem> actions;

	public AdvInfo(JSONObject json) {
		type = json.optInt("type");
		imageUrl = json.optString("imageUrl");
		// A missing "actions" key gives an empty list, not null.
		actions = ActionItem.list(json.optJSONArray("actions"));
	}
}
