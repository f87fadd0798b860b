/*
 * Starts a user-info load for the FilterType=3 filter on click: a fresh request of action type 232
 * goes to a UserInfoLoadTask bound to the view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopUserInfoView;

public final class WeShopFilterType3ClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public WeShopFilterType3ClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem requestParams = new ActionItem();
		requestParams.actionType = 232;
		// Copies the request's action type onto the view, so the two match.
		WeShopUserInfoView.setActionType(this.view, 232);
		requestParams.actionParam = "FilterType=3";
		new UserInfoLoadTask(WeShopUserInfoView.getActivity(this.view), requestParams, 1,
				null, null, null)
				.execute();
	}
}
