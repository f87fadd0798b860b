package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The shop user's own data (ApiClient.loadUserInfo): avatar, name, the receiver address,
 * whether the account is hidden ("1" or "0"), and the products of the user's shop if they have one.
 */
public class UserInfoResult implements Serializable {
	public ResponseStatus status;
	public UserData userData;

	/** The user's account data. */
	public static class UserData implements Serializable {
		public String avatarUrl;
		public String nickname;
		public String hideAccount;
		public ReceiverInfo receiver;
		public ShopSection shop;
	}

	public UserInfoResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		JSONObject user = json.optJSONObject("userData");
		// With no "userData" object, userData stays null; receiver and shop likewise stay null
		// when their objects are absent, so readers must check each before use.
		if (user != null) {
			userData = new UserData();
			userData.avatarUrl = user.optString("avatarUrl");
			userData.nickname = user.optString("nickname");
			// A missing hideAccount reads as "0", so the account counts as not hidden.
			userData.hideAccount = user.optString("hideAccount", "0");
			JSONObject receiver = user.optJSONObject("receiver");
			if (receiver != null)
				userData.receiver = new ReceiverInfo(receiver);
			JSONObject shop = user.optJSONObject("shop");
			if (shop != null)
				userData.shop = new ShopSection(shop);
		}
	}
}
