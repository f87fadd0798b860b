package unnamed;

/**
 * Called when the user asks for more or for a retry.
 */
public interface ClickCallback {
	/**
	 * No arguments; the implementation decides whether a tap means loading more or retrying.
	 */
	void onClick();
}
