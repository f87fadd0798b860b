package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one options-menu row, kept as the row's tag.
 */
final class OptionItemViewHolder {
	TextView label;
	ImageView icon;

	/**
	 * The adapter is not stored; the holder only carries the two views.
	 */
	OptionItemViewHolder(OptionListAdapter adapter) {
	}
}
