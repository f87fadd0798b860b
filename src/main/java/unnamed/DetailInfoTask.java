/*
 * Fetches one product detail off the UI thread and shows it on the product page inside the given
 * container. The constructor shows a loading dialog straight away, so the task should be built on
 * the UI thread and executed soon after. doInBackground turns any exception into a null result,
 * and onPostExecute separates three outcomes: null, a failed server status, or data handed to the
 * page.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.LayoutRelative;
import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * Loads a product (its detail query, "&ItemId=..") and shows it on the product page that the
 * container holds; a failure shows the server's message.
 */
public final class DetailInfoTask extends AsyncTask<Object, Object, DetailResult> {
	private BaseActivity activity;
	private LayoutRelative container;
	private String detailParam;
	private LoadingDialog progressDialog;

	public DetailInfoTask(BaseActivity activity, LayoutRelative container, InnerItem innerItem, String detailParam) {
		this.activity = activity;
		this.container = container;
		this.detailParam = detailParam;
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
	}

	@Override
	protected DetailResult doInBackground(Object... params) {
		try {
			return ApiClient.getItemDetail(activity, detailParam);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(DetailResult result) {
		// Dismissed before any branch, so the dialog closes on every outcome.
		progressDialog.dismiss();
		WeShopDetailPageView page = (WeShopDetailPageView) container.findViewById(R.id.weshop_detail_page);
		// Null means the request threw; a success with no page in the container shows nothing.
		if (result == null)
			Dialogs.showMessage(activity, activity.getString(R.string.load_failure), null);
		else if (!result.status.success)
			Dialogs.showMessage(activity, result.status.message, result.status);
		else if (page != null)
			page.setData(result);
	}
}
