package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer to a picture upload: the pictures the server keeps of it.
 */
public class UploadedPicGroup implements Serializable {
	public ResponseStatus status;
	public ArrayList<UploadedPic> pics = new ArrayList<UploadedPic>();

	public UploadedPicGroup(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		// A missing pics array leaves the list empty rather than null.
		JSONArray array = json.optJSONArray("pics");
		for (int i = 0; array != null && i < array.length(); i++)
			pics.add(new UploadedPic(array.optJSONObject(i)));
	}
}
