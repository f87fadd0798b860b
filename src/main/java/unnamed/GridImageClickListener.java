package unnamed;

import android.view.View;

/**
 * Tap on a grid picture: opens the content item's first action.
 */
final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private ContentItem item;

	GridImageClickListener(GridImageAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Only the first action runs; a picture with no actions does nothing.
		if (item.actions.size() > 0)
			Dialogs.openAction(adapter.activity, item.actions.get(0), null);
	}
}
