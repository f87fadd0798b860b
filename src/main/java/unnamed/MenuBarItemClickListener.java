package unnamed;

import android.view.View;

/**
 * A server item of the menu: closes the menu and opens the item.
 */
final class MenuBarItemClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;
	private ActionItem item;

	MenuBarItemClickListener(MenuBarAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// Toggling closes the menu first, so it does not stay open over the item.
		this.adapter.menuBar.toggle();
		Dialogs.openAction(this.adapter.activity, this.item, null);
	}
}
