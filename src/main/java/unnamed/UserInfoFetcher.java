/*
 * Reloads user info on a worker thread started by UserInfoResultListener. On a successful status
 * it posts a UserInfoUpdater to the UI handler. A failed status is ignored and exceptions are only
 * logged, so the old data stays shown.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopUserInfoView;

final class UserInfoFetcher implements Runnable
{

	UserInfoFetcher(UserInfoResultListener listener) {
		this.listener = listener;
	}

	final UserInfoResultListener listener;
	
	@Override
	public void run()
	{
		try
		{
			UserInfoResult result = ApiClient.loadUserInfo(WeShopUserInfoView.getActivity(listener.view));
			if (result.status.success)
			{
				WeShopUserInfoView.getUiHandler(listener.view).post(new UserInfoUpdater(this, result));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

}
