/*
 * Applies the region picker's result to the address-add form. It stores the preCity list from the
 * intent on the view, then uses its entries to fill the province, city and district labels and the
 * matching ids in ReceiverInfo.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3451158.view.WeShopReceiverAddressAddView;

public final class CityPickResultListener implements ActivityResultListener {

	private WeShopReceiverAddressAddView view;

	public CityPickResultListener(WeShopReceiverAddressAddView view)
	{
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Any other request or result code, a cancelled picker included, leaves the form
		// untouched.
		if ((requestCode == 60234) && (resultCode == 10000))
		{
			WeShopReceiverAddressAddView.setCityList( this.view, data.getParcelableArrayListExtra("preCity"));
			// List order is province, city, district. Each level is set only when the list reaches
			// it, and a shorter list clears the deeper fields that an earlier pick set.
			if ((WeShopReceiverAddressAddView.getCityList(this.view) != null) && (WeShopReceiverAddressAddView.getCityList(this.view).size() > 0))
			{
				WeShopReceiverAddressAddView.getCityView(this.view).setText("");
				WeShopReceiverAddressAddView.getDistrictView(this.view).setText("");
				// Deeper levels are reset first. For example, a two-entry list [province 11, city
				// 1101] leaves district at 0 and its label empty, even where an earlier pick had
				// set them.
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = WeShopReceiverAddressAddView.getReceiverInfo(this.view).district = 0;
				WeShopReceiverAddressAddView.getProvinceView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(0)).name);
				// These ids are the values AddressSaveClickListener checks for zero before it
				// saves.
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).province = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(0)).id;
				
				if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 1)
				{
					WeShopReceiverAddressAddView.getCityView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(1)).name);
					WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(1)).id;
					
					if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 2)
					{
						WeShopReceiverAddressAddView.getDistrictView(view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(2)).name);
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).district = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(2)).id;
					}
				}
			}
		}
	}

}
