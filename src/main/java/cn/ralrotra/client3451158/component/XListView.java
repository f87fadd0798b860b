package cn.ralrotra.client3451158.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.ListFooterView;
import unnamed.LoadMoreClickListener;

/**
 * A list that loads its next page when scrolled to the end or when its footer is tapped, until
 * lastPage is set. The owner gives the load as a Runnable and calls stopLoadMore when it is done.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	public boolean lastPage;
	private boolean loading;
	private Runnable loadMoreTask;
	private ListFooterView footer;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = new ListFooterView(this, context);
		footer.setOnClickListener(new LoadMoreClickListener(this));
		addFooterView(footer);
		setOnScrollListener(this);
	}

	public void setLoadMoreTask(Runnable task) {
		this.loadMoreTask = task;
	}

	public void startLoadMore() {
		if (loading || lastPage || loadMoreTask == null)
			return;
		loading = true;
		footer.setState(2);
		loadMoreTask.run();
	}

	/** Ends a load: the footer offers more, or says the list is complete. */
	public void stopLoadMore() {
		loading = false;
		footer.setState(lastPage ? 1 : 3);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1)
			startLoadMore();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
	}
}
