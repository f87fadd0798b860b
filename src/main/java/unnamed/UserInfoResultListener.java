/*
 * Reacts to screens opened with request code 60234. Result 10099 with isFromUserInfo set finishes
 * the activity. Independently of that, the last recorded action type picks the follow-up: 232
 * refreshes the view, and 200009 refetches user info on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3451158.view.WeShopUserInfoView;

public final class UserInfoResultListener implements ActivityResultListener
{

	public UserInfoResultListener(WeShopUserInfoView view) {
		this.view = view;
	}

	final WeShopUserInfoView view;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 60234)
		{
			if ((resultCode == 10099)
					&& (data != null))
			{
				if (data.getBooleanExtra(
					"isFromUserInfo", false))
				{
					WeShopUserInfoView.getActivity(view).finish();

				}
			}
			if (WeShopUserInfoView.getActionType(view) == 232)
			{
				WeShopUserInfoView.refresh(view);
			}
			if (WeShopUserInfoView.getActionType(view) == 200009)
			{
				new Thread(new UserInfoFetcher(this)).start();
			}
		}
	}

}
