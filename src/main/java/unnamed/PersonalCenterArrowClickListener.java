package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopPersonalCenterView;

final class PersonalCenterArrowClickListener implements View.OnClickListener {

	private PersonalCenterAdapter owner;
	private ListItemData item;

	PersonalCenterArrowClickListener(PersonalCenterAdapter owner, ListItemData item)
	{
		this.owner = owner;
		this.item = item;
	}

	public final void onClick(View v)
	{
		// Same as the row listener: dispatch the item's action, then mark the owner view busy.
		Dialogs.openAction(this.owner.context, this.item.action, null);
		WeShopPersonalCenterView.setBusy(this.owner.view, true);
	}
	
}
