package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One page of a content list: its content items or picture items (or list rows), the side menu of
 * actions, the title and which page of how many this is.
 */
public class ContentListResult implements Serializable {
	/**
	 * Java serialization of this result also needs every item class held in these lists to be
	 * Serializable.
	 */
	public ResponseStatus status;
	public String title;
	public PageInfo pageInfo;
	public ArrayList<ContentItem> contentItems;
	public ArrayList<ImageItem> imageItems;
	public ArrayList<ActionItem> menuItems;
	public ArrayList<ListItemData> items;

	/** Page n of pageCount, counted from 1. */
	public static class PageInfo implements Serializable {
		public int currentPage;
		public int pageCount;
	}

	/**
	 * pageInfo stays null when the answer has none, so check it before paging; contentItems is an
	 * empty list, not null, when its key is absent.
	 */
	public ContentListResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		title = json.optString("title");
		JSONObject page = json.optJSONObject("pageInfo");
		if (page != null) {
			pageInfo = new PageInfo();
			pageInfo.currentPage = page.optInt("currentPage");
			pageInfo.pageCount = page.optInt("pageCount");
		}
		contentItems = ContentItem.list(json.optJSONArray("contentItems"));
		imageItems = ImageItem.list(json.optJSONArray("imageItems"));
		menuItems = ActionItem.list(json.optJSONArray("menuItems"));
		items = ListItemData.list(json.optJSONArray("items"));
	}
}
