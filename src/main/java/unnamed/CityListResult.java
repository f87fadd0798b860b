package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The children of one region in the city tree (/weshop/user/WsCityList): whether it has any, and
 * the list the picker shows.
 */
public class CityListResult implements Serializable {
	public ResponseStatus status;
	public boolean hasChildren;
	public ArrayList<CityItem> cities;

	public CityListResult(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// False when the answer omits it.
		hasChildren = json.optBoolean("hasChildren");
		// Never null: a missing cities array gives an empty list.
		cities = CityItem.list(json.optJSONArray("cities"));
	}
}
