package unnamed;

import org.json.JSONObject;

/**
 * A freight quote: state 1 is a fee (text names it), 0 is not quoted yet and -1 no delivery to
 * that city (text says why).
 */
public class FreightQuote {
	public int state;
	public String text = "";
	public Money fee;

	public FreightQuote(JSONObject json) {
		if (json == null)
			json = new JSONObject();
		state = json.optInt("state");
		text = json.optString("text");
		fee = new Money(json.optJSONObject("fee"));
	}
}
