/*
 * Dialog button listener tied to the address-add view at construction; neither its constructor nor
 * its click handler touches the view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeShopReceiverAddressAddView;

public final class AddressAddDialogClickListener implements DialogInterface.OnClickListener {

	public AddressAddDialogClickListener(WeShopReceiverAddressAddView view)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
	}

}
