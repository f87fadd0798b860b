/*
 * Background job that sends the delete request for the detail view's receiver. On success it sets
 * result code 10003 and finishes the activity. On a refused status or an exception it posts
 * AddressDeleteFailRunnable to the view's handler, so the error shows on the handler's thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3451158.view.WeShopReceiverAddressDetailView;

final class AddressDeleteTask implements Runnable
{

	final AddressDeleteClickListener listener;

	AddressDeleteTask(AddressDeleteClickListener listener)
	{
		this.listener = listener;
	}

	public final void run()
	{
		try
		{
			ResponseStatus status = ApiClient.deleteReceiver(WeShopReceiverAddressDetailView.getActivity(listener.view),WeShopReceiverAddressDetailView.getReceiverInfo(listener.view));
			if (!status.success)
			{
				WeShopReceiverAddressDetailView.getHandler(listener.view).post(new AddressDeleteFailRunnable(this, status));
			}
			else
			{
				Intent resultIntent = new Intent();
				WeShopReceiverAddressDetailView.getActivity(listener.view).setResult(10003, resultIntent);
				WeShopReceiverAddressDetailView.getActivity(listener.view).finish();
			}
			// This line is reached after either branch; the catch dismisses the dialog on its own
			// because an exception skips this line.
			WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
		}
		catch (Exception e)
		{
			WeShopReceiverAddressDetailView.getLoadingDialog(listener.view).dismiss();
			e.printStackTrace();
			// Null is passed in place of a status when the request threw rather than returned.
			WeShopReceiverAddressDetailView.getHandler(listener.view).post(new AddressDeleteFailRunnable(this, null));
		}
	}

}
