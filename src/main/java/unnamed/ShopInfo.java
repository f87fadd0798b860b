package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A nearby shop: the list row's fields (logo, address, hours, distance, discount badge) and the
 * detail page's (name, description, phone, web page, remark). Empty strings mean "not given".
 */
public class ShopInfo implements Serializable {
	public int id;
	public String name = "";
	public String logoUrl = "";
	public String address = "";
	public String businessHours = "";
	/**
	 * Kept as the server's text, not a number, so it is shown as given.
	 */
	public String distance = "";
	public String phone = "";
	public String description = "";
	public String detailUrl = "";
	public String remark = "";
	public int discountFlag;

	/**
	 * Missing keys keep the "not given" meaning: strings read as empty, id and discountFlag as 0.
	 */
	public ShopInfo(JSONObject json) {
		id = json.optInt("id");
		name = json.optString("name");
		logoUrl = json.optString("logoUrl");
		address = json.optString("address");
		businessHours = json.optString("businessHours");
		distance = json.optString("distance");
		phone = json.optString("phone");
		description = json.optString("description");
		detailUrl = json.optString("detailUrl");
		remark = json.optString("remark");
		discountFlag = json.optInt("discountFlag");
	}
}
