package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One page of a shop's products (/weshop/shop/WsSearchItems): the products and where the page
 * stands among all pages.
 */
public class ProductListResponse implements Serializable {
	public ResponseStatus status;
	public ArrayList<ListItemData> items;
	public Page page = new Page();

	/** The page's number (from 1) and the number of pages. */
	public static class Page implements Serializable {
		public int currentPage;
		public int pageCount;
	}

	public ProductListResponse(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		items = ListItemData.list(json.optJSONArray("items"));
		JSONObject pageInfo = json.optJSONObject("page");
		if (pageInfo != null) {
			page.currentPage = pageInfo.optInt("currentPage");
			// Without a page object, both values stay 0, so 0 of 0 means no paging info rather
			// than page 1.
			page.pageCount = pageInfo.optInt("pageCount");
		}
	}
}
