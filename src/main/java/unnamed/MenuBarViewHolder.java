package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one menu row.
 */
final class MenuBarViewHolder {
	ImageView icon;
	TextView title;

	/**
	 * The adapter is not stored; the holder only carries the two views.
	 */
	MenuBarViewHolder(MenuBarAdapter adapter) {
	}
}
