/*
 * Loads one shop location's details in the background, then either opens a screen for it or embeds
 * it in a container. The constructor creates and shows a loading dialog at once, so the task has
 * to be built on the UI thread. doInBackground fetches wslocdetails by locId. onPostExecute picks
 * the outcome by launchMode: 0 starts BaseActivity, 1 starts it for result 60234, any other
 * non-negative value builds the intent but starts nothing, and a negative value adds a
 * WeShopAroundDetailView to the container. A null result, or one without a shop, shows
 * load_failure or no_network.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.LayoutRelative;
import cn.ralrotra.client3451158.view.WeShopAroundDetailView;

public final class ShopDetailLoadTask extends AsyncTask {

	private ActionItem actionItem;
	private int locId;
	private Context context;
	private LoadingDialog progressDialog;
	private ShopDetail result;
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;

	public ShopDetailLoadTask(Context context, ActionItem actionItem, int launchMode, int locId, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.actionItem = actionItem;
		this.context = context;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.locId = locId;
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}

	/**
	 * Returns null when the network is down, because the request is then skipped and result stays
	 * unset; it also returns null when the request throws.
	 */
	private ShopDetail loadShopDetail()
	{
		try
		{
			if (DensityUtils.isNetworkAvailable(this.context))
			{
				String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/shoploc/wslocdetails." + UrlBuilder.extension + "?locId=" + locId + UrlBuilder.getCommonParams(context);
				this.result = new ShopDetail(HttpClient.request(context, url, 0, true, false));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// The dialog is also dismissed in onPostExecute, which still runs with the null
			// result.
			this.progressDialog.dismiss();
		}
		return this.result;
	}

	protected final Object doInBackground(Object[] params)
	{
		return loadShopDetail();
	}

	protected final void onPostExecute(Object object)
	{
		ShopDetail detail = (ShopDetail)object;
		if ((detail != null) && (detail.shop != null))
		{
			if (this.launchMode >= 0)
			{
				ApiClient.logDebug("AppDebug", "ActionHandle  shopDetail...." + this.actionItem.actionType);
				ApiClient.logDebug("AppDebug", "ActionHandle  shopDetail...." + detail);
				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("AroundShopDetail", detail.shop);
				this.intent.putExtra("ActionItem", this.actionItem);
				this.intent.putExtra("ZID", this.actionItem.zid);
				this.intent.putExtra("ActionID", this.actionItem.actionId);
				this.intent.putExtra("SourceID", this.actionItem.sourceId);
				this.intent.putExtra("ActionParam", this.actionItem.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				// Unless the action asks to stay in history, the launched screen is kept off the
				// back stack.
				if (!this.actionItem.keepInHistory)
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				if (this.launchMode == 0)
				{
					this.context.startActivity(this.intent);
				}
				else if (this.launchMode == 1)
				{
					((Activity)this.context).startActivityForResult(this.intent, 60234);
				}
			}
			else
			{
				WeShopAroundDetailView detailView = new WeShopAroundDetailView(this.context);
				detailView.setLayoutParams(this.layoutParams);
				// setShop takes a BaseActivity, so a negative launchMode requires the context to
				// be one.
				detailView.setShop((BaseActivity)this.context, detail.shop);
				this.container.addView(detailView);
			}
		}
		else
		{
			// Network state is checked again here to choose between the no-network and
			// load-failure messages.
			Dialogs.showMessage((Activity)this.context, this.context.getString(DensityUtils.isNetworkAvailable(this.context) ? R.string.load_failure : R.string.no_network), null);
		}
		// Dismissed on every path, a failed load included.
		this.progressDialog.dismiss();
		super.onPostExecute(detail);
	}
}
