package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a menu row of ListTextAdapter.
 */
final class ListTextHolder {
	TextView title;
	ImageView icon;

	/**
	 * The adapter is not stored; the holder only carries the two views.
	 */
	ListTextHolder(ListTextAdapter adapter) {
	}
}
