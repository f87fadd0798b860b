/*
 * Keeps two WeiboListAdapters that each start with a single LoadMoreItem row. listType says which
 * one the ListView shows, and firstPage and secondPage hold each list's page counter, exposed
 * through static getters and setters. The constructor starts the HTML load, which is shown through
 * showContent on the handler, and a first list load in parallel. It also registers a resume
 * callback with the activity. The ListView sits inside a ScrollView, so its height is set by hand
 * after each adapter switch. Failures go to showErrorDialog, where getLoader picks which load a
 * retry runs.
 */
package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.ContentShowInfo;
import unnamed.DetailListResult;
import unnamed.ItemClickListener;
import unnamed.LoadMoreItem;
import unnamed.LoadingDialog;
import unnamed.ResponseStatus;
import unnamed.UrlBuilder;
import unnamed.WeiboDetailHtmlLoader;
import unnamed.WeiboDetailLoader;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboListAdapter;

/**
 * A post's page: its HTML (WeiboDetailHtmlLoader) above two paged lists (list type 1 and 2, such as
 * comments and forwards) chosen by two buttons; each list ends with a "more" row while pages are
 * left (WeiboDetailLoader).
 */
public class WeiboDetailPageView extends ScrollView {
	private BaseActivity activity;
	private ActionItem request;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * Set through setLoading and cleared by showErrorDialog.
	 */
	private boolean loading;
	private ContentShowInfo pageData;
	/**
	 * The last list result; getLoader compares its status object by identity.
	 */
	private DetailListResult result;
	/**
	 * One instance is reused, so reload and the HTML retry run the same Runnable.
	 */
	private WeiboDetailHtmlLoader loader = new WeiboDetailHtmlLoader(this);
	/**
	 * Starts at 1, so list 1 is the one shown first.
	 */
	private int listType = 1;
	/**
	 * Page counters start at 1 for both lists.
	 */
	private int firstPage = 1;
	private int secondPage = 1;
	private WeiboListAdapter firstAdapter = new WeiboListAdapter(this);
	private WeiboListAdapter secondAdapter = new WeiboListAdapter(this);
	private WebView webView;
	private ListView listView;

	public WeiboDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.request = item;
		progressDialog = LoadingDialog.create(activity);
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		webView = new WebView(activity);
		column.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		LinearLayout tabs = new LinearLayout(activity);
		// Width 0 with weight 1 on both buttons splits the row evenly.
		tabs.addView(tab(1, R.string.weibo_list_first), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		tabs.addView(tab(2, R.string.weibo_list_second), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		column.addView(tabs);
		listView = new ListView(activity);
		// Inside a ScrollView, WRAP_CONTENT does not give the list its full height;
		// setListViewHeightBasedOnChildren sets it explicitly.
		column.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		addView(column);
		// While this is the only row, tab() treats the list as not yet loaded.
		firstAdapter.items.add(new LoadMoreItem(activity.getString(R.string.order_takeout_more)));
		secondAdapter.items.add(new LoadMoreItem(activity.getString(R.string.order_takeout_more)));
		listView.setAdapter(firstAdapter);
		activity.addResumeCallback(new WeiboDetailRefreshListener(this));
		// Only the HTML load shows the progress dialog; the list load on the next line runs
		// alongside it without one.
		reload(this, activity);
		new Thread(new WeiboDetailLoader(this)).start();
	}

	/** A button showing list 1 or 2; a list not loaded yet loads its first page. */
	private Button tab(final int type, int text) {
		Button button = new Button(activity);
		button.setText(text);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// listType is set before the loader starts, so getDetailId and the loader see the
				// new list.
				listType = type;
				WeiboListAdapter adapter = type == 1 ? firstAdapter : secondAdapter;
				listView.setAdapter(adapter);
				// Re-measured after the switch; otherwise the height would still match the
				// previous list.
				setListViewHeightBasedOnChildren(listView);
				// A list loads only when it holds exactly one row and that row is a LoadMoreItem,
				// so returning to a loaded list does not reload it.
				if (adapter.items.size() == 1 && adapter.items.get(0) instanceof LoadMoreItem) {
					progressDialog.show();
					new Thread(new WeiboDetailLoader(WeiboDetailPageView.this)).start();
				}
			}
		});
		return button;
	}

	/** A failed status: the status's actions, then "retry" unless retry is disabled. */
	public void showErrorDialog(BaseActivity activity, ResponseStatus status) {
		// Clears the loading flag and the dialog before the user picks an action.
		loading = false;
		progressDialog.dismiss();
		CharSequence[] items = ModulePageView.choices(activity, status);
		// The listener gets the items array, so it can map the tapped index to its choice.
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new ItemClickListener(this, status, activity, items)).show();
	}

	/** Makes the list as tall as its rows, as it sits in the page's scroll view. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh (no convertView) and measured with spec 0, which is
			// UNSPECIFIED, to get its natural height.
			View row = adapter.getView(i, null, list);
			row.measure(0, 0);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// n rows have n - 1 dividers; for example, three rows of 100 px with 2 px dividers give
		// 306. Zero rows give 0.
		params.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	/** Shows the post's HTML (on the UI thread, whatever thread asks). */
	public static void showContent(final WeiboDetailPageView view, final BaseActivity activity, final String html) {
		view.handler.post(new Runnable() {
			public void run() {
				// The base URL comes from UrlBuilder, so relative links in the HTML resolve
				// against it; the text is read as UTF-8.
				view.webView.loadDataWithBaseURL(UrlBuilder.getBaseUrl(activity, ""), html, "text/html", "utf-8", "");
				// Passes whatever pageData was last stored with setPageData.
				activity.updateContent(view.pageData);
			}
		});
	}

	/** Loads the post's HTML again. */
	public static void reload(WeiboDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		// The shared loader runs on a new thread each time this is called.
		new Thread(view.loader).start();
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static ContentShowInfo getPageData(WeiboDetailPageView view) {
		return view.pageData;
	}

	public static void setPageData(WeiboDetailPageView view, ContentShowInfo pageData) {
		view.pageData = pageData;
	}

	public static ActionItem getRequest(WeiboDetailPageView view) {
		return view.request;
	}

	/** The load to retry for a failed status: the list's when it is its last page's, else the post's text. */
	public static Runnable getLoader(WeiboDetailPageView view, ResponseStatus status) {
		// The check is identity (==): a status that is the last list result's status retries the
		// list with a new WeiboDetailLoader, and any other status retries the shared HTML loader.
		return view.result != null && view.result.status == status ? new WeiboDetailLoader(view) : view.loader;
	}

	public static int getListType(WeiboDetailPageView view) {
		return view.listType;
	}

	/** The list shown: the post's id and the list type, e.g. "7-2". */
	public static String getDetailId(WeiboDetailPageView view) {
		return view.request.sourceId + "-" + view.listType;
	}

	public static int getFirstPage(WeiboDetailPageView view) {
		return view.firstPage;
	}

	public static void setFirstPage(WeiboDetailPageView view, int page) {
		view.firstPage = page;
	}

	public static int getSecondPage(WeiboDetailPageView view) {
		return view.secondPage;
	}

	public static void setSecondPage(WeiboDetailPageView view, int page) {
		view.secondPage = page;
	}

	public static DetailListResult getResult(WeiboDetailPageView view) {
		return view.result;
	}

	public static void setResult(WeiboDetailPageView view, DetailListResult result) {
		view.result = result;
	}

	public static WeiboListAdapter getFirstAdapter(WeiboDetailPageView view) {
		return view.firstAdapter;
	}

	public static WeiboListAdapter getSecondAdapter(WeiboDetailPageView view) {
		return view.secondAdapter;
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}
}
