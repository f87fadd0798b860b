package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One choice of a form field: the text shown and the value submitted.
 */
public class CatalogOption implements Serializable {
	public String text;
	public String value;

	public CatalogOption(JSONObject json) {
		// A missing text or value becomes the empty string.
		text = json.optString("text");
		value = json.optString("value");
	}

	public static ArrayList<CatalogOption> list(JSONArray array) {
		ArrayList<CatalogOption> options = new ArrayList<CatalogOption>();
		// A null array gives an empty list, never null.
		for (int i = 0; array != null && i < array.length(); i++)
			options.add(new CatalogOption(array.optJSONObject(i)));
		return options;
	}
}
