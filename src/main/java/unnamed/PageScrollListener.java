package unnamed;

import android.widget.AbsListView;

/**
 * The scroll listener of a paged list: it remembers the list's scroll state (0 when idle) and
 * passes every scroll on to the page's callback, which loads the next page at the end.
 */
public class PageScrollListener implements AbsListView.OnScrollListener {
	private PageScrollCallback callback;
	/**
	 * One of AbsListView's SCROLL_STATE_* values. It is 0 (idle) until the first change.
	 */
	private int scrollState;

	public PageScrollListener(PageScrollCallback callback) {
		this.callback = callback;
	}

	public int getScrollState() {
		return scrollState;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		scrollState = state;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// A null callback is allowed. Scrolls are then dropped.
		if (callback != null)
			callback.onScroll(firstVisible, visibleCount, totalCount);
	}
}
