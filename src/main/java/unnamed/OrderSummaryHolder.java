package unnamed;

import android.widget.TextView;

/**
 * Holds the views of the summary row of the order detail; the adapter fills it in.
 */
public final class OrderSummaryHolder {
	TextView title;
	TextView subtitle;
	TextView remark;
	TextView total;
	TextView freight;

	/**
	 * Keeps nothing of the adapter. The views stay null until the adapter sets them.
	 */
	OrderSummaryHolder(OrderDetailAdapter adapter) {
	}
}
