package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one product row of the order detail; the adapter fills it in.
 */
public final class OrderProductHolder {
	ImageView image;
	TextView tag;
	TextView name;
	TextView spec;
	TextView price;
	TextView quantity;
	TextView firstActionText;
	TextView secondActionText;

	/**
	 * Keeps nothing of the adapter. The view fields stay null until the adapter sets them.
	 */
	OrderProductHolder(OrderDetailAdapter adapter) {
	}
}
