package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A page of one of a post's lists: its rows (data.list.items), the next page's address (null on
 * the last page) and this page's number (page.currentPage).
 */
public class DetailListResult {
	public ResponseStatus status;
	public Data data = new Data();
	public Page page = new Page();

	/** The list part of the answer. */
	public static class Data {
		public ItemList list = new ItemList();
	}

	/** The rows and the next page. */
	public static class ItemList {
		public ArrayList<WeiboListItem> items = new ArrayList<WeiboListItem>();
		public String nextPage;
	}

	/** Which page this is. */
	public static class Page {
		public int currentPage;
	}

	public DetailListResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// Rows come from data.list; without either object, items stays empty and nextPage null.
		JSONObject list = json.optJSONObject("data") == null ? null : json.optJSONObject("data").optJSONObject("list");
		if (list != null) {
			data.list.items = WeiboListItem.list(list.optJSONArray("items"));
			// isNull is true for a missing key or JSON null, so both give a Java null rather than
			// the string "null" optString returns for JSON null.
			data.list.nextPage = list.isNull("nextPage") ? null : list.optString("nextPage");
		}
		// currentPage stays 0 when "page" is absent.
		if (json.optJSONObject("page") != null)
			page.currentPage = json.optJSONObject("page").optInt("currentPage");
	}
}
