/*
 * Runs on the UI thread after a successful user info fetch. It stores the new user data on the
 * view and updates the receiver section from it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopUserInfoView;

final class UserInfoUpdater implements Runnable
{
	private UserInfoFetcher parent;
	private UserInfoResult result;

	UserInfoUpdater(UserInfoFetcher parent, UserInfoResult result)
	{
		this.parent = parent;
		this.result = result;
	}

	@Override
	public void run()
	{
		WeShopUserInfoView.setUserData(parent.listener.view, result.userData);
		// The null check on the stored data comes first, so a result without user data hides the
		// section instead of failing.
		if (WeShopUserInfoView.getUserData(parent.listener.view) == null || WeShopUserInfoView.getUserData(parent.listener.view).receiver == null)
		{
			WeShopUserInfoView.getReceiverLayout(parent.listener.view).setVisibility(View.GONE);
		}
		else
		{
			WeShopUserInfoView.getReceiverLayout(parent.listener.view).setVisibility(View.VISIBLE);
			parent.listener.view.showReceiver(WeShopUserInfoView.getUserData(parent.listener.view).receiver,
					WeShopUserInfoView.getUserData(parent.listener.view).receiver.address);
		}
	}

}
