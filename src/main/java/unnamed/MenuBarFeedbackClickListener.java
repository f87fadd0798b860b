package unnamed;

import android.view.View;

/**
 * The menu's feedback entry: closes the menu and opens the server's feedback page (action 101).
 */
final class MenuBarFeedbackClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;

	MenuBarFeedbackClickListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The menu is toggled shut first, so it does not stay open over the new page.
		this.adapter.menuBar.toggle();
		ActionItem item = new ActionItem();
		// 101 picks the feedback page; the menu's sourceKey becomes the item's sourceId.
		item.actionId = 101;
		item.sourceId = this.adapter.sourceKey;
		Dialogs.openAction(this.adapter.activity, item, null);
	}
}
