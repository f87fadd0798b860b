/*
 * Validates the address form and, once every check passes, fills the shared ReceiverInfo and
 * starts AddressSaveTask on a new thread behind the loading dialog. The checks run in a fixed
 * order (region, street, name, mobile, post code) and stop at the first gap with a short toast.
 * Each text field is copied into ReceiverInfo as soon as it passes, so a later failure leaves the
 * earlier fields already written.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener implements View.OnClickListener {

	final WeShopReceiverAddressAddView view;

	public AddressSaveClickListener(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}

	public final void onClick(View v) 
	{
		// Zero means no region was chosen. The province and city ids must be set before any text
		// field is checked; the district is left zero where the city has no lower regions.
		if ((WeShopReceiverAddressAddView.getReceiverInfo(view).province == 0) || (WeShopReceiverAddressAddView.getReceiverInfo(view).cityId == 0))
		{
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_pick_region_first, Toast.LENGTH_SHORT).show();
		}
		else if (WeShopReceiverAddressAddView.getAddressInput(this.view).getText().length() == 0)
		{
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_street_missing, Toast.LENGTH_SHORT).show();
		}
		else
		{
			WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressInput(this.view).getText().toString();
			// Only empty text is rejected here; whitespace-only input passes these length checks.
			if (WeShopReceiverAddressAddView.getNameInput(this.view).getText().length() == 0)
			{
				Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_name_missing, Toast.LENGTH_SHORT).show();
			}
			else
			{
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).name = WeShopReceiverAddressAddView.getNameInput(this.view).getText().toString();
				if (WeShopReceiverAddressAddView.getMobileInput(view).getText().length() == 0)
				{
					Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_mobile_missing, Toast.LENGTH_SHORT).show();
				}
				else
				{
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobile = WeShopReceiverAddressAddView.getMobileInput(this.view).getText().toString();
					if (WeShopReceiverAddressAddView.getPostCodeInput(view).getText().length() == 0)
					{
						Toast.makeText(WeShopReceiverAddressAddView.getActivity(view), R.string.address_postcode_missing, Toast.LENGTH_SHORT).show();
					}
					else
					{
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeInput(this.view).getText().toString();
						// fullAddress joins the province, city and district labels and the street
						// with single spaces. For example, labels A and B, an empty district and
						// the street "No. 5" give "A B  No. 5", with two spaces where the district
						// is blank.
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = (WeShopReceiverAddressAddView.getProvinceView(this.view).getText() + " " + WeShopReceiverAddressAddView.getCityView(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictView(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address);
						// isDefault is read from the view at save time.
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.getIsDefault(this.view);
						// The dialog is shown before the thread starts, and AddressSaveTask
						// dismisses it on every path.
						this.view.loadingDialog.show();
						new Thread(new AddressSaveTask(this)).start();
					}
				}
			}
		}
	}
	
}
