package unnamed;

/**
 * Called as a list scrolls, with its first visible row, the visible count and the total count.
 */
public interface PageScrollCallback {
	/**
	 * Called on every scroll event, often many times per gesture.
	 */
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}
