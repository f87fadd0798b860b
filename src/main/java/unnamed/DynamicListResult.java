package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of the friends' feed (ApiClient.getFriendDynamics): what the followed users did, newest
 * first, and whether more pages follow.
 */
public class DynamicListResult implements Serializable {
	public ResponseStatus status;
	public ArrayList<Dynamic> items = new ArrayList<Dynamic>();
	public boolean hasNext;

	/** One entry: who, what (title), their text, when, their pictures. */
	public static class Dynamic implements Serializable {
		public String nickname;
		public String avatarUrl;
		public String title;
		public String content;
		public String date;
		public ArrayList<String> images = new ArrayList<String>();
	}

	/**
	 * A missing "items" array leaves the list empty. Missing text fields come through as "",
	 * because optString gives "" when absent.
	 */
	public DynamicListResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		hasNext = json.optBoolean("hasNext");
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject entry = list.optJSONObject(i);
			Dynamic dynamic = new Dynamic();
			dynamic.nickname = entry.optString("nickname");
			dynamic.avatarUrl = entry.optString("avatarUrl");
			dynamic.title = entry.optString("title");
			dynamic.content = entry.optString("content");
			dynamic.date = entry.optString("date");
			JSONArray images = entry.optJSONArray("images");
			// The pictures keep the server's order, and a missing "images" array leaves the entry
			// with none.
			for (int j = 0; images != null && j < images.length(); j++)
				dynamic.images.add(images.optString(j));
			items.add(dynamic);
		}
	}
}
