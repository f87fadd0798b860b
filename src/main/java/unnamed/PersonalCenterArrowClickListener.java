package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopPersonalCenterView;

/**
 * Made per bind by PersonalCenterAdapter. The arrow does the same thing as a tap on the row.
 */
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
		// Same as the row listener: dispatch the item's action, then have the view reload on resume.
		Dialogs.openAction(this.owner.context, this.item.action, null);
		WeShopPersonalCenterView.setReloadOnResume(this.owner.view, true);
	}
	
}
