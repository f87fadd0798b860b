package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Rows built from maps: each key of from goes to the text view of the same place in to.
 */
public class SimpleListAdapter extends SimpleAdapter {
	/**
	 * from and to pair by position, so both arrays need the same length.
	 */
	public SimpleListAdapter(Context context, List<? extends Map<String, ?>> data, int layout, String[] from, int[] to) {
		super(context, data, layout, from, to);
	}
}
