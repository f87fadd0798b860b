/*
 * Caches the five text views of one address row, so a recycled row can be rebound without looking
 * its views up again.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3451158.view.WeShopReceiverAddressMgtView;

public final class AddressViewHolder
{
	TextView nameView; // 收货人姓名
	TextView phoneView; // 收货人电话
	TextView postcodeView; // 收货人邮政编码
	TextView addressView; // 收货人地址
	TextView defaultView; //默认地址

	AddressViewHolder(WeShopReceiverAddressMgtView view) {}
}
