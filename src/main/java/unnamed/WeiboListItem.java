package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A row of a post's lists (such as a comment): who wrote it, the text, and the actions a tap offers.
 */
public class WeiboListItem implements Serializable {
	public String name;
	public String content;
	public ArrayList<ActionItem> actions;

	/**
	 * json must be non-null; a missing name or content reads as an empty string.
	 */
	public WeiboListItem(JSONObject json) {
		name = json.optString("name");
		content = json.optString("content");
		actions = ActionItem.list(json.optJSONArray("actions"));
	}

	public static ArrayList<WeiboListItem> list(JSONArray array) {
		ArrayList<WeiboListItem> items = new ArrayList<WeiboListItem>();
		// A null array gives an empty list, never null.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new WeiboListItem(array.optJSONObject(i)));
		return items;
	}
}
