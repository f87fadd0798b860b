package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of comments (ApiClient.getCommentList): the comments and where the page stands.
 */
public class CommentListResult {
	public ResponseStatus status;
	public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	public Paging paging;

	/** The page's place: its index, the page count, all comments and whether more follow. */
	public static class Paging {
		public int pageIndex;
		public int pageCount;
		public int total;
		public boolean hasNext;
	}

	/**
	 * A missing "items" gives an empty list, and a missing "paging" still gives a Paging of zeros
	 * with hasNext false, so paging is never null.
	 */
	public CommentListResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++)
			items.add(new CommentItem(list.optJSONObject(i)));
		JSONObject page = json.optJSONObject("paging");
		paging = new Paging();
		if (page != null) {
			paging.pageIndex = page.optInt("pageIndex");
			paging.pageCount = page.optInt("pageCount");
			paging.total = page.optInt("total");
			paging.hasNext = page.optBoolean("hasNext");
		}
	}
}
