/*
 * Opens the edit screen for the shown receiver address. It launches BaseActivity with IsModify set
 * to true, the current ReceiverInfo and an ActionItem of type 213, and expects a result under
 * request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopReceiverAddressDetailView;

public final class AddressDetailModifyClickListener implements View.OnClickListener  {

	private WeShopReceiverAddressDetailView view;

	public AddressDetailModifyClickListener(WeShopReceiverAddressDetailView view)
	{
		this.view = view;
	}

	public final void onClick(View v)
	{
		WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
		intent.putExtra("IsModify", true);
		intent.putExtra("ReceiverInfo",WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 213;
		intent.putExtra("ActionItem", actionItem);
		WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
		// The dialog can be dismissed straight after startActivityForResult returns, because
		// nothing here waits on the network.
		WeShopReceiverAddressDetailView.getLoadingDialog(this.view).dismiss();
	}
	
}
