package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a row of ImageListAdapter.
 */
final class ItemHolder {
	ImageView icon;
	TextView label;

	/**
	 * The adapter is not stored; the holder only carries the two views.
	 */
	ItemHolder(ImageListAdapter adapter) {
	}
}
