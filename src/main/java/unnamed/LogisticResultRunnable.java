package unnamed;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopLogisticView;

/**
 * Shows a fetched logistics result in its view, on the UI thread; without one (the fetch failed), a
 * network error.
 */
final class LogisticResultRunnable implements Runnable {
	private LogisticFetchRunnable fetch;
	private LogisticResult result;

	LogisticResultRunnable(LogisticFetchRunnable fetch, LogisticResult result) {
		this.fetch = fetch;
		this.result = result;
	}

	@Override
	public void run() {
		// A null result means the fetch failed; the network error is shown and the view keeps its
		// old content.
		if (result == null)
			Dialogs.showMessage(WeShopLogisticView.getActivity(fetch.parent.view), WeShopLogisticView.getActivity(fetch.parent.view).getString(R.string.net_error), null);
		else
			fetch.parent.view.showLogistics(result);
	}
}
