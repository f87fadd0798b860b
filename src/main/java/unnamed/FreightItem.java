package unnamed;

import org.json.JSONObject;

/**
 * The freight of one freight type (the type of a cart group's first line).
 */
public class FreightItem {
	public int type;
	public FreightQuote quote;

	public FreightItem(JSONObject json) {
		type = json.optInt("type");
		// A missing "quote" becomes a quote of state 0 with empty text.
		quote = new FreightQuote(json.optJSONObject("quote"));
	}
}
