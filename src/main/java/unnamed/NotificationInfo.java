package unnamed;

import org.json.JSONObject;

/**
 * One pushed new item: the catalogue and app it belongs to, its id (the newest id seen), its text,
 * and the type code and id of the action that opens it.
 */
public class NotificationInfo {
	public int scId;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;

	public NotificationInfo() {
	}

	public NotificationInfo(JSONObject json) {
		scId = json.optInt("scId");
		softId = json.optInt("softId");
		// Read as a long, so ids beyond int range survive; absent keys read as 0 throughout.
		newLastId = json.optLong("newLastId");
		newContent = json.optString("newContent");
		zhuiType = json.optInt("zhuiType");
		zhuiId = json.optInt("zhuiId");
	}
}
