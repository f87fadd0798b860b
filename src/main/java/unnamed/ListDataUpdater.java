/*
 * Runnable that merges the latest list result into the list view's items and adapter. It appends
 * the result for pages after the first and replaces the list for page one.
 */
package unnamed;

import cn.ralrotra.client3451158.view.MListView;

public final class ListDataUpdater implements Runnable {	
	private MListView listView;
    
    public ListDataUpdater(MListView listView)
    {
      this.listView = listView;
    }
	@Override
	public final void run() {
		if (MListView.getCurrentPage(listView) > 1) {
			MListView.getItems(listView).addAll(
					MListView.getListResult(listView).items);
		} else {
			MListView.setItems(listView,
					MListView.getListResult(listView).items);
		}

		// On first use the adapter is created and attached to the list. After that it is given the
		// current list and told the data changed, so rows refresh without a new adapter.
		if (MListView.getItemAdapter(listView) == null) {
			MListView.setItemAdapter(
					listView,
					new ListItemAdapter(listView,
							MListView.getActivity(listView), MListView.getScrollListener(listView),
							MListView.getItems(listView)));
			MListView.getListView(listView)
					.setAdapter(
							MListView.getItemAdapter(listView));
		} else {
			MListView.getItemAdapter(listView).items = MListView
					.getItems(listView);
			MListView.getItemAdapter(listView).notifyDataSetChanged();
		}

	}
}
