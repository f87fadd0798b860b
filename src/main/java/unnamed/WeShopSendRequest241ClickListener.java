/*
 * On click, records action type 241 on the view and then opens that action through
 * Dialogs.openAction with no action parameter, so the view and the request agree.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopUserInfoView;

public final class WeShopSendRequest241ClickListener implements
		View.OnClickListener {
	private WeShopUserInfoView view;

	public WeShopSendRequest241ClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem item = new ActionItem();
		item.actionType = 241;
		WeShopUserInfoView.setActionType(this.view, 241);
		Dialogs.openAction(WeShopUserInfoView.getActivity(this.view), item, null);
	}
}
