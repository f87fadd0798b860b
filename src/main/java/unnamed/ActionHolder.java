package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * A row that shows one ActionItem: a tap on it runs the item through ActionItemClickListener.
 */
public final class ActionHolder {
	Context context;
	Activity activity;

	public ActionHolder(Activity activity, View row, ActionItem item) {
		// Context and activity are the same object, held under both names for the click listener.
		this.context = activity;
		this.activity = activity;
		row.setOnClickListener(new ActionItemClickListener(this, item));
	}
}
