/*
 * Handles a tap on the edit target of an address row. It wraps the tapped receiver and an
 * ActionItem of type 200004 in an Intent, then starts BaseActivity for a result with request code
 * 60234. The loading dialog is shown before the launch and dismissed after it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopReceiverAddressMgtView;

// 编辑收货地址
final class AddressEditClickListener implements View.OnClickListener
{

	/**
	 * position indexes the owning view's receiver list as it stood when the row was bound.
	 */
	AddressEditClickListener(ReceiverAddressAdapter adapter, int position)
  {
  	this.adapter = adapter;
    this.position = position;
  }
	private ReceiverAddressAdapter adapter;
  private int position;

  @Override
  public void onClick(View v)
  {
    // 启动Loading Panl
    WeShopReceiverAddressMgtView.getLoadingDialog(adapter.view).show();

    Intent intent = new Intent(adapter.activity, BaseActivity.class);
    intent.putExtra("ReceiverInfo",WeShopReceiverAddressMgtView.getReceiverList(adapter.view).receivers.get(position));
    ActionItem action = new ActionItem();
    action.actionType = 200004;
    intent.putExtra("ActionItem", action);

    adapter.activity.startActivityForResult(intent,
      60234);
    // 关闭Loading Panl
    
    WeShopReceiverAddressMgtView.getLoadingDialog(adapter.view).dismiss();
  }
}
