package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * How HtmlModeActivity shows a web app: its start URL, full screen or not, a fixed orientation,
 * whether the toolbar is shown, and the advert shown while it starts (adv, may be null).
 */
public class WebModeInfo implements Serializable {
	public ResponseStatus status;
	public String url;
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean showControls;
	public AdvInfo adv;

	public WebModeInfo(JSONObject json) {
		status = new ResponseStatus(json.optJSONObject("StatusInfo"));
		url = json.optString("url");
		// Absent flags read as false: a bare response opens windowed, with no fixed orientation
		// and no controls.
		fullScreen = json.optBoolean("fullScreen");
		landscape = json.optBoolean("landscape");
		portrait = json.optBoolean("portrait");
		showControls = json.optBoolean("showControls");
		// adv stays null when the response has no "adv" object.
		if (json.optJSONObject("adv") != null)
			adv = new AdvInfo(json.optJSONObject("adv"));
	}
}
