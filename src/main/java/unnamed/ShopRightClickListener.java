package unnamed;

import android.view.View;

/**
 * The right cell of a shop grid row: opens that cell's product.
 */
public final class ShopRightClickListener implements View.OnClickListener {
	private ShopHomeAdapter adapter;
	private ListItemData item;

	public ShopRightClickListener(ShopHomeAdapter adapter, ListItemData item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// The item's own action is opened; the clicked view is not used.
		Dialogs.openAction(adapter.activity, item.action, null);
	}
}
