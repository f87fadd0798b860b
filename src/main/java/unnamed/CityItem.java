package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A region of the city tree (province, city or district), or a category of the nearby shops: an
 * id and a name. Parcelable for the picker's "preCity" chain, Serializable inside CityListResult.
 */
public class CityItem implements Parcelable, Serializable {
	public int id;
	public String name = "";

	public CityItem(JSONObject json) {
		// A missing id reads as 0 and a missing name as "".
		id = json.optInt("id");
		name = json.optString("name");
	}

	private CityItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	/** The items of a JSON array text such as [{"id":1,"name":"Food"}]; none if it is not one. */
	public static ArrayList<CityItem> list(String text) {
		try {
			return list(new JSONArray(text));
		} catch (Exception e) {
			return new ArrayList<CityItem>();
		}
	}

	public static ArrayList<CityItem> list(JSONArray array) {
		ArrayList<CityItem> items = new ArrayList<CityItem>();
		for (int i = 0; array != null && i < array.length(); i++)
			items.add(new CityItem(array.optJSONObject(i)));
		return items;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order, int then string, must match the Parcel constructor's read order.
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
