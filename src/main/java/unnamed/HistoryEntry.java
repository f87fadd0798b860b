package unnamed;

/**
 * A page in a web view's history: its URL, whether the server is to prepare it afresh, and
 * whether the web view loaded it itself (direct) rather than through the server's content page.
 */
public class HistoryEntry {
	public final String url;
	public final boolean refresh;
	public final boolean direct;

	/**
	 * Fields are final: an entry never changes once it is in the history.
	 */
	public HistoryEntry(String url, boolean refresh, boolean direct) {
		this.url = url;
		this.refresh = refresh;
		this.direct = direct;
	}
}
