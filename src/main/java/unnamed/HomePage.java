package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A user's home page (ApiClient.getHomePage): the user, whether the viewer follows them and their
 * follower count, and the entries of the page.
 */
public class HomePage implements Serializable {
	public ResponseStatus status;
	/**
	 * Without "member", the default Member stays: an Account with id 0 and null names, done false,
	 * count 0.
	 */
	public Member member = new Member();
	public ArrayList<ListItemData> items;

	/** The page's user as the viewer sees them: done = followed, count = followers. */
	public static class Member implements Serializable {
		public Account account = new Account();
		public boolean done;
		public int count;
		public String data;
	}

	/** Who the user is. */
	public static class Account implements Serializable {
		public int id;
		public String nickname;
		public String avatarUrl;
	}

	public HomePage(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		JSONObject member = json.optJSONObject("member");
		if (member != null) {
			JSONObject account = member.optJSONObject("account");
			// Without "account", only the name fields stay unset; done, count and data are still
			// read from the member.
			if (account != null) {
				this.member.account.id = account.optInt("id");
				this.member.account.nickname = account.optString("nickname");
				this.member.account.avatarUrl = account.optString("avatarUrl");
			}
			this.member.done = member.optBoolean("done");
			this.member.count = member.optInt("count");
			this.member.data = member.optString("data");
		}
		items = ListItemData.list(json.optJSONArray("items"));
	}
}
