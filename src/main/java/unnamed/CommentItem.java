package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One comment of a product's or a user's comment list: its author, text, pictures, the author's
 * level, whether the user may delete it, and its approvals ("赞") count, held in replyCount.
 * replyUserId is the user a reply to this comment goes to.
 */
public class CommentItem {
	public long commentId;
	public long replyUserId;
	public long userId;
	public String nickname;
	public String avatarUrl;
	public String date;
	public String content;
	public ArrayList<String> images = new ArrayList<String>();
	public int vipLevel;
	public boolean deletable;
	public int replyCount;

	/**
	 * Missing keys give 0, false or an empty string through the opt getters, never null.
	 */
	public CommentItem(JSONObject json) {
		commentId = json.optLong("commentId");
		replyUserId = json.optLong("replyUserId");
		userId = json.optLong("userId");
		nickname = json.optString("nickname");
		avatarUrl = json.optString("avatarUrl");
		date = json.optString("date");
		content = json.optString("content");
		JSONArray pictures = json.optJSONArray("images");
		// A missing or non-array "images" leaves images empty rather than null.
		for (int i = 0; pictures != null && i < pictures.length(); i++)
			images.add(pictures.optString(i));
		vipLevel = json.optInt("vipLevel");
		deletable = json.optBoolean("deletable");
		replyCount = json.optInt("replyCount");
	}
}
