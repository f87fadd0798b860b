package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A picture the server took: its id (sent with the evaluation) and its address.
 */
public class UploadedPic implements Serializable {
	/**
	 * A string, unlike the int ids of the other answers.
	 */
	public String id;
	public String url;

	public UploadedPic(JSONObject json) {
		id = json.optString("id");
		url = json.optString("url");
	}
}
