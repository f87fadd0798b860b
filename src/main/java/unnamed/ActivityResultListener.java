package unnamed;

import android.content.Intent;

/**
 * Gets the results that the hosting BaseActivity receives.
 */
public interface ActivityResultListener {
	/**
	 * It receives the same three values that the activity's own onActivityResult gets.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
