/*
 * Runs after a CListFullView page load fails: it hides the loading row, appends a retry row
 * showing the error's message, and shows the list again.
 */
package unnamed;

import java.util.ArrayList;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CListFullView;

/**
 * After a failed page load: a closing row saying so, whose tap loads the page again.
 */
final class CListFullViewErrorRunnable implements Runnable {
	private CListFullViewLoadRunnable loader;
	private Exception error;

	CListFullViewErrorRunnable(CListFullViewLoadRunnable loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		CListFullView view = loader.listView;
		CListFullView.getLoadingView(view).setVisibility(android.view.View.GONE);
		// The retry row goes into the image list if that holds anything, else into the plain item
		// list.
		ArrayList rows = CListFullView.getImages(view).size() > 0 ? CListFullView.getImages(view) : CListFullView.getItems(view);
		rows.add(new TextSeparator(CListFullView.getContext(view).getString(R.string.list_load_retry) + " ("
				+ error.getMessage() + ")", new CListFullViewRetryListener(view)));
		CListFullView.showItems(view);
	}
}
