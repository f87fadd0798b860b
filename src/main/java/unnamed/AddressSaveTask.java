/*
 * Background save for the add and edit address form. A new address is sent to WsReceiverAdd as a
 * URL that carries every field as a query parameter; the returned id is stored in ReceiverInfo and
 * the activity finishes with result 10003. An edited address goes through ApiClient.submitReceiver
 * and finishes with 10001, so the caller can tell an add from an edit by the result code. Failures
 * are posted to the view's handler: AddressSaveFailRunnable for add errors and exceptions,
 * AddressEditFailRunnable for a refused edit.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask implements Runnable
{

	final AddressSaveClickListener listener;

	AddressSaveTask(AddressSaveClickListener listener)
	{
		this.listener = listener;
	}

	public final void run()
	{
		try
		{
			if (!WeShopReceiverAddressAddView.isModify(listener.view))
			{
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(listener.view);
				ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(listener.view);
				String baseUrl = UrlBuilder.getBaseUrl(activity, "");
				// Post code, address, name and mobile are URL-encoded. Area code, phone and
				// extension are appended as they are, and the region ids are plain integers.
				String url = baseUrl +  "/weshop/user/WsReceiverAdd." + UrlBuilder.extension + "?Province=" + receiverInfo.province + "&City=" + receiverInfo.cityId + "&District=" + receiverInfo.district + "&postCode=" + URLEncoder.encode(receiverInfo.postCode) + "&address=" + URLEncoder.encode(receiverInfo.address) + "&receiverName=" + URLEncoder.encode(receiverInfo.name) + "&mobileNumber=" + URLEncoder.encode(receiverInfo.mobile) + "&areaCode=" + receiverInfo.areaCode + "&phoneNumber=" + receiverInfo.phone + "&phoneExt=" + receiverInfo.phoneExt + "&IsDefault=" + receiverInfo.isDefault + UrlBuilder.getCommonParams(activity);
				ReceiverAddResult addResult = new ReceiverAddResult(HttpClient.request(activity, url, 0, true, false));
				if (addResult.status.success)
				{
					Intent resultIntent = new Intent();
					// The server-assigned id is written back before ReceiverInfo goes into the
					// result, so the caller receives the saved record with its id.
					WeShopReceiverAddressAddView.getReceiverInfo(listener.view).id = addResult.id;
					resultIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
					WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10003, resultIntent);
					WeShopReceiverAddressAddView.getActivity(listener.view).finish();
				}
				else
				{
					WeShopReceiverAddressAddView.getHandler(listener.view).post(new AddressSaveFailRunnable(this, addResult));
				}
			}
			else
			{
				ResponseStatus status = ApiClient.submitReceiver(WeShopReceiverAddressAddView.getActivity(listener.view),WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
				if (status.success)
				{
					Intent resultIntent = new Intent();
					resultIntent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
					WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10001, resultIntent);
					WeShopReceiverAddressAddView.getActivity(listener.view).finish();
				}
				else
				{
					WeShopReceiverAddressAddView.getHandler(listener.view).post(new AddressEditFailRunnable(this, status));
				}
			}
			// This line is reached after either branch; the catch dismisses the dialog on its own
			// because an exception skips this line.
			listener.view.loadingDialog.dismiss();
		}
		catch (Exception e)
		{
			listener.view.loadingDialog.dismiss();
			e.printStackTrace();
			// A null result makes AddressSaveFailRunnable show the net_error string instead of a
			// status message.
			WeShopReceiverAddressAddView.getHandler(listener.view).post(new AddressSaveFailRunnable(this, null));
		}
	}

}
