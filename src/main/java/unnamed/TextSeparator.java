package unnamed;

/**
 * The closing row of a text list: a line of text (such as "more") whose tap runs its callback.
 */
public class TextSeparator {
	public String text;
	/**
	 * Run on a tap of the row; the text is only shown.
	 */
	public ClickCallback callback;

	public TextSeparator(String text, ClickCallback callback) {
		this.text = text;
		this.callback = callback;
	}
}
