package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * Loads the comments of the product that the activity shows (its item's "&ItemId=..") into the
 * activity's product page: the latest ones and the pictures posted with them.
 */
public final class DetailExtraTask extends AsyncTask<Object, Object, CommentListResult> {
	private BaseActivity activity;

	public DetailExtraTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected CommentListResult doInBackground(Object... params) {
		try {
			// Always page 1 with a page size of 20.
			return ApiClient.getCommentList(activity, activity.actionItem.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			// null marks a failed load; onPostExecute then leaves the page unchanged.
			return null;
		}
	}

	@Override
	protected void onPostExecute(CommentListResult result) {
		// The activity may no longer hold the product page when this finishes, so a missing page
		// is skipped.
		WeShopDetailPageView page = (WeShopDetailPageView) activity.findViewById(R.id.weshop_detail_page);
		if (result != null && result.status.success && page != null)
			page.setComments(result.items);
	}
}
