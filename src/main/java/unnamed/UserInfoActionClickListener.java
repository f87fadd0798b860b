/*
 * Opens a user action of a fixed type when tapped. It first records the type on the view, so that
 * when the opened screen returns, UserInfoResultListener can decide whether to refresh or refetch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopUserInfoView;

public final class UserInfoActionClickListener implements View.OnClickListener
{

	private WeShopUserInfoView view;
	private int type;

	public UserInfoActionClickListener(WeShopUserInfoView view, int type) {
		this.view = view;
		this.type = type;
	}

	@Override
	public void onClick(View v)
	{
		ActionItem userAction = new ActionItem();
		userAction.actionType = type;
		WeShopUserInfoView.setActionType(view, type);

		Dialogs.openAction(WeShopUserInfoView.getActivity(view), userAction, null);
	}

}
