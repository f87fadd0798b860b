/*
 * Pages of rows are fetched off the UI thread by the one shared load runnable and shown through a
 * list adapter, with a progress bar under the list. page is the page being asked for and
 * loadedPage the last page that arrived: notifyLoadSucceeded moves loadedPage up and posts the
 * list update through handler, and applyStatus puts page back after a refusal. refresh is true for
 * the first request and cleared by loadNextPage. Separator rows are removed before each reshow and
 * added back only while page is below pageCount.
 */
package cn.ralrotra.client3451158.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Iterator;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.CListFullViewLoadRunnable;
import unnamed.CListFullViewNextPageListener;
import unnamed.CListFullViewRefreshListener;
import unnamed.CListFullViewScrollListener;
import unnamed.CListFullViewUpdateRunnable;
import unnamed.ContentListResult;
import unnamed.LoadingSeparator;
import unnamed.PageScrollCallback;
import unnamed.ResponseStatus;
import unnamed.TextSeparator;

/**
 * A paged list of the content items (or pictures) at the item's apiPath: the next page loads when
 * the list is scrolled to its end or its "more" row is tapped, until the last page.
 */
public class CListFullView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private String apiPath;
	/**
	 * page and pageCount both start at 1, so no "more" row is added until a page reports a larger
	 * count.
	 */
	private int page = 1;
	/**
	 * Stays 0 until the first page arrives; loadNextPage asks for loadedPage + 1.
	 */
	private int loadedPage;
	private int pageCount = 1;
	private int lastPosition = -1;
	private boolean loading;
	private boolean refresh = true;
	private boolean requestPending;
	private ContentListResult result;
	private Handler handler = new Handler();
	private ListView listView;
	private View loadingView;
	private ArrayList items = new ArrayList();
	private ArrayList images = new ArrayList();
	private Runnable loadRunnable = new CListFullViewLoadRunnable(this);
	private PageScrollCallback scrollCallback = new CListFullViewScrollListener(this);

	public CListFullView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.apiPath = item.apiPath;
		setOrientation(VERTICAL);
		listView = new ListView(activity);
		listView.setOnScrollListener(this);
		// Zero height with weight 1 lets the list take all the room the progress bar below it
		// leaves.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		loadingView = new ProgressBar(activity);
		addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		activity.addResumeCallback(new CListFullViewRefreshListener(this));
		// The first page is requested at once, on a new thread, when the view is built.
		requestPending = true;
		new Thread(loadRunnable).start();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		scrollCallback.onScroll(firstVisible, visibleCount, totalCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** A refused page: the loading stops and the page counter goes back to the pages shown. */
	public void applyStatus(ResponseStatus status) {
		loading = false;
		// Example: page 3 was asked after loadedPage 2 and refused; page goes back to 2, so the
		// counter again matches the rows shown.
		page = loadedPage;
		loadingView.setVisibility(View.GONE);
	}

	public static Context getContext(CListFullView view) {
		return view.activity;
	}

	public static String getApiPath(CListFullView view) {
		return view.apiPath;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static int getPageSize(CListFullView view) {
		return 10;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static void nextPage(CListFullView view) {
		view.page++;
	}

	/** Loads the page after the last one shown (again, after a failure). */
	public static void loadNextPage(CListFullView view) {
		// Ignored while loading is set, so a second tap or scroll does not start a second thread
		// for the same page.
		if (view.loading)
			return;
		// Separators are removed and the rows reshown first, so the "more" row disappears while
		// the progress bar shows.
		removeSeparators(view);
		showItems(view);
		// Taken from loadedPage rather than page, so a retry after a failure asks for the same
		// page again: with loadedPage 2 this is page 3 whether page was left at 2 or 3.
		view.page = view.loadedPage + 1;
		view.refresh = false;
		view.loadingView.setVisibility(View.VISIBLE);
		new Thread(view.loadRunnable).start();
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static ContentListResult getResult(CListFullView view) {
		return view.result;
	}

	public static void setResult(CListFullView view, ContentListResult result) {
		view.result = result;
	}

	public static void setRequestPending(CListFullView view, boolean pending) {
		view.requestPending = pending;
	}

	/** A page came: its page count is kept and the list is updated on the UI thread. */
	public static void notifyLoadSucceeded(CListFullView view) {
		// A page without pageInfo keeps the last known page count.
		if (view.result.pageInfo != null)
			view.pageCount = view.result.pageInfo.pageCount;
		view.loadedPage = view.page;
		// The rows change only in the posted runnable, which runs on the thread that built the
		// view, where handler was created.
		view.handler.post(new CListFullViewUpdateRunnable(view));
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static View getLoadingView(CListFullView view) {
		return view.loadingView;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static ArrayList getItems(CListFullView view) {
		return view.items;
	}

	public static ArrayList getImages(CListFullView view) {
		return view.images;
	}

	public static int getItemLayoutId(CListFullView view) {
		return R.layout.content_item;
	}

	public static boolean isRefresh(CListFullView view) {
		return view.refresh;
	}

	public static void setRefresh(CListFullView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static int getLastPosition(CListFullView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListFullView view, int position) {
		view.lastPosition = position;
	}

	public static Runnable getLoadRunnable(CListFullView view) {
		return view.loadRunnable;
	}

	/** Ends the list with a "more" row (text) or a loading row (pictures) while pages remain. */
	public static void refreshView(CListFullView view) {
		removeSeparators(view);
		// Example: page 2 of pageCount 3 ends the rows with a separator, page 3 of 3 with none.
		// Text rows get a tappable "more" row; a list of pictures only gets a loading row.
		if (view.page < view.pageCount) {
			if (view.items.size() > 0)
				view.items.add(new TextSeparator(view.activity.getString(R.string.list_more),
						new CListFullViewNextPageListener(view)));
			else if (view.images.size() > 0)
				view.images.add(new LoadingSeparator());
		}
		showItems(view);
	}

	/** Shows the rows as they are now. */
	public static void showItems(CListFullView view) {
		// After the first setAdapter the same adapter is kept and only told its data changed; no
		// adapter is made while items is empty.
		if (view.listView.getAdapter() instanceof BaseAdapter)
			((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged();
		else if (view.items.size() > 0)
			view.listView.setAdapter(new unnamed.FullListAdapter(view, view.activity, R.layout.content_item, view.items));
	}

	private static void removeSeparators(CListFullView view) {
		// Both lists are swept with an iterator so separators can be removed during the walk.
		for (ArrayList list : new ArrayList[] { view.items, view.images })
			for (Iterator it = list.iterator(); it.hasNext();) {
				Object entry = it.next();
				if (entry instanceof TextSeparator || entry instanceof LoadingSeparator)
					it.remove();
			}
	}
}
