package cn.ralrotra.client3451158.view;

import android.os.Handler;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.component.XListView;
import unnamed.ActionItem;
import unnamed.ContentListResult;
import unnamed.ListItemAdapter;
import unnamed.ListLoadTask;
import unnamed.ListScrollRunnable;
import unnamed.PageScrollListener;

/**
 * A paged list of rows (picture, title, source) from the item's apiPath, 20 a page: the next page
 * loads when the list reaches its end or its footer is tapped, until the last page.
 */
public class MListView extends LinearLayout {
	/** Where the list comes from. */
	public static class ListInfo {
		public String listUrl;
	}

	private BaseActivity activity;
	private ListInfo listInfo = new ListInfo();
	private int currentPage;
	private int loadedPage;
	private int pageCount = 1;
	private ContentListResult listResult;
	private Handler handler = new Handler();
	private XListView listView;
	private List items = new ArrayList();
	private ListItemAdapter itemAdapter;
	private PageScrollListener scrollListener;

	public MListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		listInfo.listUrl = item.apiPath;
		listView = new XListView(activity);
		// The list runs this task when it wants more rows.
		listView.setLoadMoreTask(new ListScrollRunnable(this));
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The first page comes through the same path as every later page.
		listView.startLoadMore();
	}

	/** Loads the page after the last one shown; the list's footer is reset when it is done. */
	public static void loadMore(final MListView view) {
		// currentPage is the page being asked for. loadedPage only moves on in onDataLoaded, so a
		// failed load asks for the same page next time. The first call asks for page 1 (0 + 1).
		view.currentPage = view.loadedPage + 1;
		final ListLoadTask task = new ListLoadTask(view);
		new Thread() {
			public void run() {
				task.run();
				view.handler.post(new Runnable() {
					public void run() {
						// The footer is reset on the UI thread whether or not the load succeeded.
						view.listView.stopLoadMore();
					}
				});
			}
		}.start();
	}

	public static void onDataLoaded(MListView view) {
		// Called from the loading thread; the adapter update is posted to the UI thread.
		view.loadedPage = view.currentPage;
		view.handler.post(new unnamed.ListDataUpdater(view));
	}

	public static BaseActivity getActivity(MListView view) {
		return view.activity;
	}

	public static ListInfo getListInfo(MListView view) {
		return view.listInfo;
	}

	public static int getCurrentPage(MListView view) {
		return view.currentPage;
	}

	public static void setCurrentPage(MListView view, int page) {
		view.currentPage = page;
	}

	public static int getPageCount(MListView view) {
		return view.pageCount;
	}

	public static void setPageCount(MListView view, int count) {
		view.pageCount = count;
	}

	public static ContentListResult getListResult(MListView view) {
		return view.listResult;
	}

	public static void setListResult(MListView view, ContentListResult result) {
		view.listResult = result;
	}

	public static Handler getHandler(MListView view) {
		return view.handler;
	}

	public static XListView getListView(MListView view) {
		return view.listView;
	}

	public static List getItems(MListView view) {
		return view.items;
	}

	public static void setItems(MListView view, List items) {
		view.items = items;
	}

	public static ListItemAdapter getItemAdapter(MListView view) {
		return view.itemAdapter;
	}

	public static void setItemAdapter(MListView view, ListItemAdapter adapter) {
		view.itemAdapter = adapter;
	}

	/** The list has no scroll listener of its own: this is always null. */
	public static PageScrollListener getScrollListener(MListView view) {
		return view.scrollListener;
	}
}
