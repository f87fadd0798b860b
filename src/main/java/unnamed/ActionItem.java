/*
 * Holds one action decoded from server JSON, and list turns a JSON array into items. The
 * no-argument constructor lets callers build an item by hand, as AlarmPositiveListener and
 * ApiClient.handleUrl do, setting only the fields they need.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One server-described item: what a tap opens. actionType is the type code that Dialogs dispatches
 * on; the ids and actionParam go into the request of the page it opens.
 */
public class ActionItem implements Serializable {
	public int zid;
	public int actionId;
	/**
	 * These string fields start as "" so that a hand-built item never holds null in the fields it
	 * leaves unset.
	 */
	public String sourceId = "";
	public String actionParam = "";
	public int actionType;
	public String title = "";
	public String iconUrl = "";
	public int iconType;
	public String apiPath = "";
	public String server = "";
	public String extraParams = "";
	public int cacheTime;
	public int uiControl;
	public boolean keepInHistory;
	public boolean useApi;
	public boolean isDefault;
	/**
	 * Neither JSON nor the constructor sets selected or confirmed, so they start false.
	 */
	public boolean selected;
	public boolean confirmed;
	/**
	 * The JSON constructor leaves enabled alone, so a parsed item stays enabled.
	 */
	public boolean enabled = true;
	public String confirmText = "";

	public ActionItem() {
	}

	/**
	 * org.json's opt getters return "", 0 or false for a missing key, so absent fields never
	 * throw.
	 */
	public ActionItem(JSONObject json) {
		zid = json.optInt("zid");
		actionId = json.optInt("actionId");
		sourceId = json.optString("sourceId");
		actionParam = json.optString("actionParam");
		actionType = json.optInt("actionType");
		title = json.optString("title");
		iconUrl = json.optString("iconUrl");
		iconType = json.optInt("iconType");
		apiPath = json.optString("apiPath");
		server = json.optString("server");
		extraParams = json.optString("extraParams");
		cacheTime = json.optInt("cacheTime");
		uiControl = json.optInt("uiControl");
		keepInHistory = json.optBoolean("keepInHistory");
		useApi = json.optBoolean("useApi");
		isDefault = json.optBoolean("isDefault");
		confirmText = json.optString("confirmText");
	}

	/**
	 * A null array gives an empty list rather than failing.
	 */
	public static ArrayList<ActionItem> list(JSONArray array) {
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new ActionItem(array.optJSONObject(i)));
		return items;
	}
}
