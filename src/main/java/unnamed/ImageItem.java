package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A picture entry of a content list; its id filters the list down to that picture's items.
 */
public class ImageItem implements Serializable {
	public String id;
	public String image;
	public String title;

	public ImageItem(JSONObject json) {
		// optString gives "" for absent keys, so no field is ever null.
		id = json.optString("id");
		image = json.optString("image");
		title = json.optString("title");
	}

	public static ArrayList<ImageItem> list(JSONArray array) {
		ArrayList<ImageItem> items = new ArrayList<ImageItem>();
		// A null array yields an empty list.
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ImageItem(array.optJSONObject(i)));
		return items;
	}
}
