package unnamed;

/**
 * The last row of a paged list while more pages exist; a tap on it loads the next page.
 */
public class LoadMoreItem {
	/**
	 * The row's text, fixed when the row is made.
	 */
	public final String text;

	public LoadMoreItem(String text) {
		this.text = text;
	}
}
