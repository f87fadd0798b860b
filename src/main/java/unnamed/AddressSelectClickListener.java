/*
 * Handles a tap on the select target of an address row: the tapped receiver is handed back to the
 * caller under "ReceiverInfo" with result code 10002, and the activity finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.view.WeShopReceiverAddressMgtView;

final class AddressSelectClickListener implements View.OnClickListener
{
	//选择收货地址

	
  AddressSelectClickListener(ReceiverAddressAdapter adapter, int position)
  {
  	this.adapter = adapter;
    this.position = position;
  }
  
  private ReceiverAddressAdapter adapter;
  private int position;

  @Override
  public void onClick(View v)
  {
    // 启动Loaing Panel
    WeShopReceiverAddressMgtView.getLoadingDialog(adapter.view).show();
    Intent intent = new Intent();
    intent.putExtra("ReceiverInfo", WeShopReceiverAddressMgtView.getReceiverList(adapter.view).receivers.get(position));
    // The result is set before finish() so the caller's onActivityResult receives code 10002 and
    // the receiver.
    adapter.activity.setResult(10002, intent);
    adapter.activity.finish();
    // 关闭Loading Panl
    
    WeShopReceiverAddressMgtView.getLoadingDialog(adapter.view).dismiss();
  }
}
