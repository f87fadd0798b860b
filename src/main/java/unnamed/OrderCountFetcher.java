/*
 * Fetches order counts off the UI thread. It builds the order-number URL from the base URL, the
 * extension and the common parameters, parses the response, and on success posts an
 * OrderCountUpdater to the view's UI handler. A failed status is reported through showError, and
 * so is any exception, using the network error string.
 */
package unnamed;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopUserInfoView;

public final class OrderCountFetcher implements Runnable
{

	public OrderCountFetcher(WeShopUserInfoView view) {
		this.view = view;
	}

	final WeShopUserInfoView view;
	
	@Override
	public void run()
	{
		try
		{
			BaseActivity context = WeShopUserInfoView.getActivity(view);
			final String url =
				UrlBuilder.getBaseUrl(context, "") + "/weshop/order/wsordernumber."
					+ UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context);

			OrderCountResult result = new OrderCountResult(HttpClient.request(context, url, 0, true, false));

			if (result.status.success)
			{
				WeShopUserInfoView.getUiHandler(view).post(new OrderCountUpdater(this, result));
			}
			else
			{
				WeShopUserInfoView.showError(view, WeShopUserInfoView.getActivity(view), result.status.message);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			WeShopUserInfoView.showError(view, WeShopUserInfoView.getActivity(view), WeShopUserInfoView.getActivity(view).getString(R.string.net_error));
		}
	}

}
