package unnamed;

/**
 * Told when the hosting activity is destroyed.
 */
public interface DestroyListener {
	/**
	 * Takes no arguments; implementers keep whatever they need to release.
	 */
	void onDestroy();
}
