package unnamed;

/**
 * Called to apply freshly loaded data to its screen.
 */
public interface RefreshCallback {
	/**
	 * Takes nothing, so the implementation must already hold the data it applies.
	 */
	void refresh();
}
