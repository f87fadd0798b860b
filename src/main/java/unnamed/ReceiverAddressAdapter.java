/*
 * Binds the receiver address list, reading the view's receiver list on every call so the adapter
 * follows later changes to that list. Each row reuses an AddressViewHolder. A tap on the name
 * selects the address for the caller, and a tap on the phone opens it for editing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopReceiverAddressMgtView;

public final class ReceiverAddressAdapter extends BaseAdapter
{
	BaseActivity activity;
	private LayoutInflater inflater;
	final WeShopReceiverAddressMgtView view;
	
	public ReceiverAddressAdapter(WeShopReceiverAddressMgtView view, BaseActivity activity) {
		this.view = view;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public final int getCount()
	{
		return WeShopReceiverAddressMgtView.getReceiverList(view).receivers.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return WeShopReceiverAddressMgtView.getReceiverList(view).receivers.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		AddressViewHolder holder;
		// Only a null convertView is inflated here; any reused view is expected to carry the
		// AddressViewHolder tag set below.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.singerreceiver_row_2, null);
			holder = new AddressViewHolder(view);
			holder.nameView = (TextView) convertView.findViewById(R.id.singeraddress_row_name);
			holder.phoneView = (TextView) convertView.findViewById(R.id.singeraddress_row_phone);
			holder.postcodeView = (TextView) convertView.findViewById(R.id.singerreceiver_row_postcode);
			holder.addressView = (TextView) convertView.findViewById(R.id.singeraddress_row_address);
			holder.defaultView = (TextView) convertView.findViewById(R.id.singerreceiver_row_default);
			convertView.setTag(holder);
		}
		else
		{
			holder = (AddressViewHolder) convertView.getTag();
		}
		final ReceiverInfo receiverInfo = WeShopReceiverAddressMgtView.getReceiverList(view).receivers.get(position);
		// Visibility is set both ways because a recycled row may still show the default badge of
		// another address.
		if (receiverInfo.isDefault)
		{
			holder.defaultView.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.defaultView.setVisibility(View.GONE);
		}
		holder.nameView.setText(receiverInfo.name);
		holder.phoneView.setText(receiverInfo.mobile);
		holder.postcodeView.setText(receiverInfo.postCode);
		holder.addressView.setText(receiverInfo.address);

		// New listeners are attached on each bind, so a recycled row acts on its current position
		// and not the one it was first bound to.
		holder.nameView.setOnClickListener(
			new AddressSelectClickListener(this, position));

		holder.phoneView.setOnClickListener(
			new AddressEditClickListener(this, position));
		return convertView;
	}

}
