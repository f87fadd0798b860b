package unnamed;

import android.view.View;

/**
 * The menu's search entry: closes the menu and opens the server's search page (action 105).
 */
final class MenuBarSearchClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;

	MenuBarSearchClickListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		this.adapter.menuBar.toggle();
		ActionItem item = new ActionItem();
		// 105 picks the search page; the menu's sourceKey becomes the item's sourceId.
		item.actionId = 105;
		item.sourceId = this.adapter.sourceKey;
		Dialogs.openAction(this.adapter.activity, item, null);
	}
}
