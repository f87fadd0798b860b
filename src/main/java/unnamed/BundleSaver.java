package unnamed;

import android.os.Bundle;

/**
 * Saves a view's state when its activity saves its own.
 */
public interface BundleSaver {
	/**
	 * Implementations add their own entries to outState and do not replace it.
	 */
	void onSaveInstanceState(Bundle outState);
}
