package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One page of an article (or a person's or post's page) as the server prepared it: its title, the
 * web address it came from, how many pages it has, its share choices, and the HTML of this page
 * (detail.content).
 */
public class ContentShowInfo implements Serializable {
	public ResponseStatus status;
	public String title;
	public String url;
	public int pageCount;
	/** The share choices of the page, or null. */
	public ActionGroup share;
	public Detail detail = new Detail();

	/** The HTML of the page. */
	public static class Detail implements Serializable {
		public String content = "";
	}

	public ContentShowInfo(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		title = json.optString("title");
		url = json.optString("url");
		// An answer without "pageCount" counts as one page, not zero.
		pageCount = json.optInt("pageCount", 1);
		// The HTML is read from the top level of the answer, not from a "detail" object.
		detail.content = json.optString("content");
		// share stays null without a "share" object; ContentShownRunnable then hides the share
		// button.
		if (json.optJSONObject("share") != null)
			share = new ActionGroup(json.optJSONObject("share"));
	}
}
