package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of nearby shops (/weshop/shoploc/wsloclist): the shops, which page it is of how many
 * (paging is null when the server sent none), and the page's share text.
 */
public class ShopListResponse implements Serializable {
	public ResponseStatus status;
	public Paging paging;
	public ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
	public String shareInfo = "";

	/** Page numbers start at 1. */
	public static class Paging implements Serializable {
		public int pageIndex;
		public int pageCount;
	}

	public ShopListResponse(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		JSONObject page = json.optJSONObject("paging");
		// paging stays null without a paging object, so callers check it before reading the page
		// numbers.
		if (page != null) {
			paging = new Paging();
			// Missing numbers read as 0, below the first page index of 1.
			paging.pageIndex = page.optInt("pageIndex");
			paging.pageCount = page.optInt("pageCount");
		}
		JSONArray array = json.optJSONArray("shops");
		for (int i = 0; array != null && i < array.length(); i++)
			shops.add(new ShopInfo(array.optJSONObject(i)));
		// Empty when the server sends no share text.
		shareInfo = json.optString("shareInfo");
	}
}
