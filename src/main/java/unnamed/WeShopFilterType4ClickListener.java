package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopUserInfoView;

public final class WeShopFilterType4ClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public WeShopFilterType4ClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		RequestParams requestParams = new RequestParams();
		requestParams.action = 232;
		// The view's action is set to 232 to match the request before the task starts.
		WeShopUserInfoView.setAction(this.view, 232);
		// The filter listeners differ only in this FilterType value.
		requestParams.query = "FilterType=4";
		new RequestTask(WeShopUserInfoView.getActivity(this.view), requestParams, 1,
				null, null, null)
				.execute();
	}
}
