/*
 * Runnable that asks the list view to load its next page by calling MListView.loadMore.
 */
package unnamed;

import cn.ralrotra.client3451158.view.MListView;

public final class ListScrollRunnable implements Runnable {
    private MListView listView;

    public ListScrollRunnable(MListView listView)
    {
      this.listView = listView;
    }
	@Override
	public final void run() {
		MListView.loadMore(this.listView);
	}
}
