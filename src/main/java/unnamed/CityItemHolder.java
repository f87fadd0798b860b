package unnamed;

import android.widget.TextView;

/**
 * The name view of one city picker row, kept in the row's tag.
 */
public final class CityItemHolder {
	/**
	 * Null until the adapter fills it.
	 */
	TextView nameView;

	CityItemHolder(CityListAdapter adapter) {
	}
}
