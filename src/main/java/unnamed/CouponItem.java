package unnamed;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONObject;

/**
 * A coupon of the user (or a cart promotion): its kind (type 1 lottery, 2 gift, 3 coupon), its
 * state (0 held; otherwise offered and waiting to be accepted or rejected), the amounts, the
 * validity period, and the action a tap on it opens. id is the coupon's log id on the server.
 */
public class CouponItem implements Serializable {
	public int id;
	public int type;
	public int state;
	public String title = "";
	public Money price;
	public Money discount;
	public Money threshold;
	public boolean hasPeriod;
	public String startDate = "";
	public String endDate = "";
	public int quantity;
	public String unit = "";
	public String note = "";
	public boolean selected;
	public ActionItem action;

	/** An amount of money (null where the server sends none). */
	public static class Money implements Serializable {
		public double value;

		Money(double value) {
			this.value = value;
		}

		public String format() {
			// Locale.US keeps the decimal point "." on every device locale; 12.5 gives "¥12.50".
			return String.format(Locale.US, "\u00a5%.2f", value);
		}
	}

	/**
	 * String fields become "" and action stays null when their keys are absent.
	 */
	public CouponItem(JSONObject json) {
		id = json.optInt("id");
		type = json.optInt("type");
		state = json.optInt("state");
		title = json.optString("title");
		price = money(json, "price");
		discount = money(json, "discount");
		threshold = money(json, "threshold");
		hasPeriod = json.optBoolean("hasPeriod");
		startDate = json.optString("startDate");
		endDate = json.optString("endDate");
		quantity = json.optInt("quantity");
		unit = json.optString("unit");
		note = json.optString("note");
		selected = json.optBoolean("selected");
		if (json.optJSONObject("action") != null)
			action = new ActionItem(json.optJSONObject("action"));
	}

	/**
	 * Tells absent from zero: a missing key gives null, while a present non-numeric value gives a
	 * Money of NaN.
	 */
	private static Money money(JSONObject json, String key) {
		return json.has(key) ? new Money(json.optDouble(key)) : null;
	}
}
