package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * An entry of a product page's menu: the action it runs, whose title labels it.
 */
public class DetailItem {
	public ActionItem action;

	/**
	 * One DetailItem per action from ActionItem.list, in the same order; the result is always a
	 * new list.
	 */
	public static ArrayList<DetailItem> list(JSONArray array) {
		ArrayList<DetailItem> items = new ArrayList<DetailItem>();
		for (ActionItem action : ActionItem.list(array)) {
			DetailItem item = new DetailItem();
			item.action = action;
			items.add(item);
		}
		return items;
	}
}
