package unnamed;

/**
 * What a link in a web page asks for: load it in the web view, or run the action it names.
 */
public class UrlAction {
	public boolean loadInWebView;
	public int actionType;
	/**
	 * Starts empty rather than null.
	 */
	public String actionId = "";
}
