package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopPersonalCenterView;

/**
 * Made again on every bind, so it holds the item the row shows at that time.
 */
final class PersonalCenterRowClickListener implements View.OnClickListener {

	private PersonalCenterAdapter owner;
	private ListItemData item;

	PersonalCenterRowClickListener(PersonalCenterAdapter owner, ListItemData item)
	{
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v)
	{
		// Dispatches the item's action, then has the owner view reload on resume.
		Dialogs.openAction(this.owner.context, this.item.action, null);
		WeShopPersonalCenterView.setReloadOnResume(this.owner.view, true);
	}
	
}
