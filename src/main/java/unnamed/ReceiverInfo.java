package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One receiver address of the user: the region ids (0 = not chosen), the street address, the
 * receiver's name and numbers, and whether it is the default address.
 */
public class ReceiverInfo implements Serializable {
	public int id;
	public int province;
	public int cityId;
	public int district;
	public String address = "";
	public String fullAddress = "";
	public String name = "";
	public String mobile = "";
	public String postCode = "";
	public String areaCode = "";
	public String phone = "";
	public String phoneExt = "";
	public boolean isDefault;

	/**
	 * An empty address to fill in: ids start at 0, strings empty, not default.
	 */
	public ReceiverInfo() {
	}

	/**
	 * Missing keys read as 0, false or the empty string, so the string fields stay non-null.
	 */
	public ReceiverInfo(JSONObject json) {
		id = json.optInt("id");
		province = json.optInt("province");
		cityId = json.optInt("cityId");
		district = json.optInt("district");
		address = json.optString("address");
		fullAddress = json.optString("fullAddress");
		name = json.optString("name");
		mobile = json.optString("mobile");
		postCode = json.optString("postCode");
		areaCode = json.optString("areaCode");
		phone = json.optString("phone");
		phoneExt = json.optString("phoneExt");
		isDefault = json.optBoolean("isDefault");
	}
}
