/*
 * Loads one page of list data, 20 items per page, into the list view and then updates its paging
 * state. Failures are reported by posting a toast runnable to the list view's handler, because
 * this code does not touch views directly.
 */
package unnamed;

import cn.ralrotra.client3451158.view.MListView;

public final class ListLoadTask implements Runnable {
	final MListView listView;
	public ListLoadTask(MListView listView) {
		this.listView = listView;
	}
@Override
public final void run() {
	try {
		MListView.setListResult(
				listView,
				ApiClient.getListData(
						MListView.getActivity(listView), MListView.getListInfo(listView).listUrl,
						MListView.getCurrentPage(listView), 20));
		// The new result is stored before this check, so an unsuccessful response still replaces
		// the previous result but only shows its status message.
		if (!MListView.getListResult(listView).status.success) {
			MListView.getHandler(listView).post(new ListLoadStatusToast(this));
		} else {

			// An empty page leaves the paging state alone and triggers no data update.
			if (MListView.getListResult(listView).items.size() > 0) {
				if (MListView.getListResult(listView).pageInfo != null) {
					MListView.setCurrentPage(listView,
							MListView.getListResult(listView).pageInfo.currentPage);
					MListView.setPageCount(listView,
							MListView.getListResult(listView).pageInfo.pageCount);
					// lastPage is set when the server's current page equals the page count, for
					// example page 3 of 3.
					if (MListView.getCurrentPage(listView) == MListView
							.getPageCount(listView)) {
						MListView.getListView(listView).lastPage = true;
					} else {
						MListView.getListView(listView).lastPage = false;
					}
				}
				MListView.onDataLoaded(listView);
			}
		}

	} catch (Exception e) {
		// Any exception, including one from the network call, lands here, and its message is shown
		// as a toast.
		e.printStackTrace();
		MListView.getHandler(listView).post(new ListLoadErrorToast(this,e));
	}
}
}
