/*
 * On tap, records action type 232 on the view and starts a UserInfoLoadTask for an action of that
 * type with the parameter "FilterType=6". A later result for request 60234 then refreshes the
 * view, because the recorded type is 232.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopUserInfoView;

public final class UserInfoFilterClickListener implements View.OnClickListener
{

	public UserInfoFilterClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	private WeShopUserInfoView view;
	
	@Override
	public void onClick(View v)
	{
		ActionItem userAction = new ActionItem();
		userAction.actionType = 232;
		WeShopUserInfoView.setActionType(view, 232);
		userAction.actionParam = "FilterType=" + "6";
		new UserInfoLoadTask(WeShopUserInfoView.getActivity(view), userAction, 1, null, null, null)
			.execute();
	}

}
