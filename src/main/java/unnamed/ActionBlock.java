package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One field of a server-described form. type: 0 a label, 1 a text line, 2 a long text with a
 * counter, 3 a choice list (its options follow the value of the field named parent through
 * catalogId), 4 check boxes, 5 a picture (sourceId), 6 a photo or file to attach. name is the
 * parameter it is submitted under.
 */
public class ActionBlock implements Serializable {
	public String name;
	public String title;
	public int type;
	public String value;
	public String catalogId;
	public String parent;
	public String sourceId;
	public ArrayList<CatalogOption> options;

	public ActionBlock(JSONObject json) {
		// Missing keys read as "" for strings and 0 for type, so a block without a type is a
		// label.
		name = json.optString("name");
		title = json.optString("title");
		type = json.optInt("type");
		value = json.optString("value");
		catalogId = json.optString("catalogId");
		parent = json.optString("parent");
		sourceId = json.optString("sourceId");
		options = CatalogOption.list(json.optJSONArray("options"));
	}

	public static ArrayList<ActionBlock> list(JSONArray array) {
		ArrayList<ActionBlock> blocks = new ArrayList<ActionBlock>();
		// A null array yields an empty list.
		for (int i = 0; array != null && i < array.length(); i++)
			blocks.add(new ActionBlock(array.optJSONObject(i)));
		return blocks;
	}
}
