/*
 * Shows a home button above a list filled ten items at a time by ApiClient.fetchPage. loadTask
 * fetches the page numbered by page on a worker thread and posts the result to the UI thread.
 * There showPage appends the rows, or replaces them while refresh is set. Scroll events go to a
 * ListScrollListener built with this view. The static accessors at the end expose the paging state
 * (page, pageCount, loading, lastFirstVisible, refresh, footer, loadTask) to code outside the
 * class.
 */
package cn.ralrotra.client3451158.view;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ContentItem;
import unnamed.ContentListResult;
import unnamed.Dialogs;
import unnamed.ListScrollListener;
import unnamed.CListViewOpenMainClickListener;
import unnamed.PageScrollCallback;
import unnamed.SimpleListAdapter;

/**
 * A paged list of titles and summaries from the item's apiPath. The footer shows while the next
 * page loads, which happens when the list is scrolled to its end, until the last page. A button
 * leads back to the start screen.
 */
public class CListView extends LinearLayout implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private ActionItem item;
	/**
	 * One-based number of the page being fetched. showPage steps it back by one when a load fails,
	 * so a failed page 3 leaves it at 2, the last page that arrived.
	 */
	private int page = 1;
	/**
	 * Total pages as last reported in the server's pageInfo; it stays 1 until a page carrying
	 * pageInfo arrives.
	 */
	private int pageCount = 1;
	/**
	 * Starts at -1; this class only stores it and hands it out through the static accessors.
	 */
	private int lastFirstVisible = -1;
	/**
	 * Set true by loadTask on its worker thread and set false again in showPage on the UI thread.
	 */
	private boolean loading;
	/**
	 * True at the start, so the first page replaces the empty lists; while it stays true, each
	 * loaded page clears the earlier rows before adding its own.
	 */
	private boolean refresh = true;
	private ListView listView;
	private View footerView;
	/**
	 * items and rows run in parallel: rows[i] holds the title and summary of items[i], and the
	 * adapter shows rows, so both lists must change together.
	 */
	private ArrayList<ContentItem> items = new ArrayList<ContentItem>();
	private ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
	private SimpleListAdapter adapter;
	private PageScrollCallback scrollCallback = new ListScrollListener(this);
	private Runnable loadTask = new Runnable() {
		public void run() {
			loading = true;
			ContentListResult result = null;
			try {
				// Asks for page number page with ten items per page; the empty string and 0 are
				// passed as they are. Any exception leaves result null, which showPage treats as a
				// communication failure.
				result = ApiClient.fetchPage(activity, item.apiPath, "", page, 0, 10);
			} catch (Exception e) {
				e.printStackTrace();
			}
			final ContentListResult answer = result;
			// View.post runs showPage on the UI thread, because the adapter, list and dialogs may
			// only be touched there.
			post(new Runnable() {
				public void run() {
					showPage(answer);
				}
			});
		}
	};

	public CListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		setOrientation(VERTICAL);
		Button home = new Button(activity);
		home.setText(R.string.list_home);
		home.setOnClickListener(new CListViewOpenMainClickListener(this));
		addView(home);
		listView = new ListView(activity);
		footerView = new ProgressBar(activity);
		listView.addFooterView(footerView);
		adapter = new SimpleListAdapter(activity, rows, android.R.layout.simple_list_item_2,
				new String[] { "title", "summary" }, new int[] { android.R.id.text1, android.R.id.text2 });
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The first page starts loading as soon as the view is built, on its own thread, so the
		// network call stays off the UI thread.
		new Thread(loadTask).start();
	}

	/** Adds a loaded page (after the rows shown, or in their place on a refresh). */
	private void showPage(ContentListResult result) {
		// The footer is hidden on failure as well as on success.
		footerView.setVisibility(View.GONE);
		loading = false;
		if (result == null || !result.status.success) {
			page--;
			// With no result, the message is the generic communication-failure string and no
			// status is passed; otherwise the server's message and status are shown.
			Dialogs.showMessage(activity, result == null ? activity.getString(R.string.MyCommunication_Fail7)
					: result.status.message, result == null ? null : result.status);
			return;
		}
		// pageInfo may be missing, and then the previous page count is kept.
		if (result.pageInfo != null)
			pageCount = result.pageInfo.pageCount;
		if (refresh) {
			items.clear();
			rows.clear();
		}
		for (ContentItem content : result.contentItems) {
			items.add(content);
			HashMap<String, String> row = new HashMap<String, String>();
			row.put("title", content.title);
			row.put("summary", content.summary);
			rows.add(row);
		}
		adapter.notifyDataSetChanged();
		// Only the first page jumps back to the top; later pages keep the current scroll position.
		if (page == 1)
			listView.setSelection(0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The footer row sits at position items.size(), so this check skips it. Only an item's
		// first action is opened, and a tap on an item without actions does nothing.
		if (position < items.size() && items.get(position).actions.size() > 0)
			Dialogs.openAction(activity, items.get(position).actions.get(0), null);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		scrollCallback.onScroll(firstVisible, visibleCount, totalCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static int getLastFirstVisible(CListView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListView view, int position) {
		view.lastFirstVisible = position;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setRefresh(CListView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static void nextPage(CListView view) {
		view.page++;
	}

	public static View getFooterView(CListView view) {
		return view.footerView;
	}

	public static Runnable getLoadTask(CListView view) {
		return view.loadTask;
	}
}
