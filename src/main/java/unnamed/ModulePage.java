package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A module page from the server: its HTML, or ("" html) the native form: background colour (0 is
 * none), background picture and the items it offers.
 */
public class ModulePage implements Serializable {
	public ResponseStatus status;
	public String title;
	public String html;
	public int backgroundColor;
	public String backgroundImage;
	public ArrayList<ActionItem> items;

	public ModulePage(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		title = json.optString("title");
		// An absent html gives "", which selects the native form built from the fields below.
		html = json.optString("html");
		// optInt gives 0 when absent, which means no background colour.
		backgroundColor = json.optInt("backgroundColor");
		backgroundImage = json.optString("backgroundImage");
		items = ActionItem.list(json.optJSONArray("items"));
	}
}
