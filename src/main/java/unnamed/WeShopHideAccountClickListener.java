/*
 * Opens OptionListActivity from the user-info view on click, passes the view's current
 * hide-account setting as a boolean extra, and waits for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.OptionListActivity;
import cn.ralrotra.client3451158.view.WeShopUserInfoView;

public final class WeShopHideAccountClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public WeShopHideAccountClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(this.view),
				OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// Only "1" or "0" sets HideAccount, and any other value leaves the extra out. A null value
		// would throw here.
		if (WeShopUserInfoView.getHideAccount(this.view).equals("1"))
			intent.putExtra("HideAccount", true);
		else if (WeShopUserInfoView.getHideAccount(this.view).equals("0"))
			intent.putExtra("HideAccount", false);
		// The result comes back through the activity's onActivityResult under this request code.
		WeShopUserInfoView.getActivity(this.view).startActivityForResult(intent, 60234);
	}
}
