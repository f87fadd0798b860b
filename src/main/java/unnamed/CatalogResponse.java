package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The answer of /action/Catalog: the options of a catalog for the value chosen in another field.
 */
public class CatalogResponse {
	public ResponseStatus status;
	public ArrayList<CatalogOption> options;

	public CatalogResponse(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// An empty list, never null, when the answer has no options.
		options = CatalogOption.list(json.optJSONArray("options"));
	}
}
