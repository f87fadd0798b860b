/*
 * Opens the primary action configured in MyApplication from the login screen. If it is not
 * configured, a toast says the action is empty.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3451158.MyApplication;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopLoginView;

public final class PrimaryActionClickListener implements View.OnClickListener {
	private WeShopLoginView view;

	public PrimaryActionClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Both a null and an empty parameter count as not configured.
		if (MyApplication.primaryActionParam != null
				&& !MyApplication.primaryActionParam.equals("")) {
			// The action uses actionId 20 and actionType 10, and the configured parameter becomes
			// its sourceId.
			ActionItem actionItem = new ActionItem();
			actionItem.actionId = 20;
			actionItem.actionType = 10;
			actionItem.sourceId = MyApplication.primaryActionParam;
			Dialogs.openAction(WeShopLoginView.getActivity(view),
					actionItem, null);
		} else {
			Toast.makeText(WeShopLoginView.getActivity(view),
					WeShopLoginView.getActivity(view).getResources()
							.getString(R.string.login_action_empty),
					Toast.LENGTH_SHORT).show();
		}
	}
}
