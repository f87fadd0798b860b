package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of a content list: its title, summary and picture, the actions a tap offers, and its
 * place on the map when it has one.
 */
public class ContentItem implements Serializable {
	public String id;
	public String title;
	public String summary;
	public String image;
	/**
	 * Serializing this item serializes these actions too, so ActionItem must stay Serializable.
	 */
	public ArrayList<ActionItem> actions;
	public Detail detail = new Detail();

	/** Where the item is. */
	public static class Detail implements Serializable {
		public MapItem mapItem = new MapItem();
	}

	/** The item's map point ("" when it has none) and the name shown on it. */
	public static class MapItem implements Serializable {
		public String latitude = "";
		public String longitude = "";
		public String name = "";
		/** What the map card (MapCardActivity) shows of the place besides its name. */
		public String address = "";
		public String description = "";
		public String phone = "";
		public String imageUrl = "";
	}

	/**
	 * Missing strings become "" through optString. A missing "mapItem" keeps the empty MapItem, so
	 * detail and detail.mapItem are never null after construction.
	 */
	public ContentItem(JSONObject json) {
		id = json.optString("id");
		title = json.optString("title");
		summary = json.optString("summary");
		image = json.optString("image");
		actions = ActionItem.list(json.optJSONArray("actions"));
		JSONObject map = json.optJSONObject("mapItem");
		// Keys absent inside a present "mapItem" also become "".
		if (map != null) {
			detail.mapItem.latitude = map.optString("latitude");
			detail.mapItem.longitude = map.optString("longitude");
			detail.mapItem.name = map.optString("name");
			detail.mapItem.address = map.optString("address");
			detail.mapItem.description = map.optString("description");
			detail.mapItem.phone = map.optString("phone");
			detail.mapItem.imageUrl = map.optString("imageUrl");
		}
	}

	/**
	 * A null array gives an empty list, never null; order is kept.
	 */
	public static ArrayList<ContentItem> list(JSONArray array) {
		ArrayList<ContentItem> items = new ArrayList<ContentItem>();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ContentItem(array.optJSONObject(i)));
		return items;
	}
}
