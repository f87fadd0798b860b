package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A row of a product or article list: pictures, title, source line, price and the action a tap
 * runs.
 */
public class ListItemData implements Serializable {
	public ArrayList<String> imageUrls = new ArrayList<String>();
	public String title;
	public Source source;
	public Price price = new Price();
	public ActionItem action;

	/** The line saying where the item comes from. */
	public static class Source implements Serializable {
		private String text;

		public String getText() {
			return text;
		}
	}

	/** A price in yuan. */
	public static class Price implements Serializable {
		public double value;

		public String format() {
			// Locale.US keeps the decimal point a dot; 12.5 shows as ¥12.50.
			return String.format(Locale.US, "¥%.2f", value);
		}
	}

	public ListItemData(JSONObject json) {
		JSONArray images = json.optJSONArray("imageUrls");
		for (int i = 0; images != null && i < images.length(); i++)
			imageUrls.add(images.optString(i));
		// An item without pictures gets one empty URL, so get(0) always works; ImageLoader skips
		// the empty URL.
		if (imageUrls.isEmpty())
			imageUrls.add("");
		title = json.optString("title");
		// source stays null when the key is absent, so callers must check it.
		if (json.has("source")) {
			source = new Source();
			source.text = json.optString("source");
		}
		// A missing or non-numeric price is 0, shown as ¥0.00.
		price.value = json.optDouble("price", 0);
		JSONObject item = json.optJSONObject("action");
		// A missing action gives an empty ActionItem, so action is never null.
		action = item == null ? new ActionItem() : new ActionItem(item);
	}

	public static ArrayList<ListItemData> list(JSONArray array) {
		ArrayList<ListItemData> items = new ArrayList<ListItemData>();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ListItemData(array.optJSONObject(i)));
		return items;
	}
}
