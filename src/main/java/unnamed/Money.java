package unnamed;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONObject;

/**
 * An amount of money of the checkout screens: value is the number as the server sends it (empty
 * when there is none), format() shows it with the currency sign and two decimals.
 */
public class Money implements Serializable {
	public String value = "";

	public Money(JSONObject json) {
		if (json != null)
			value = json.optString("value");
	}

	public String format() {
		if (value == null || value.equals(""))
			return "";
		// Locale.US keeps the dot: "12.5" shows as ¥12.50. A non-numeric value throws
		// NumberFormatException.
		return String.format(Locale.US, "\u00a5%.2f", Double.parseDouble(value));
	}
}
