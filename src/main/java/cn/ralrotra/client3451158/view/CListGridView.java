/*
 * A side menu takes a quarter of the screen width and a three-column grid the rest; every load
 * runs loadTask on a new thread, and onLoadSuccess posts GridRefreshTask through uiHandler. Params
 * holds what each request sends: the path, the menu section's parameter and a filter id. Paging is
 * started here by onScroll, a section by selectMenuItem then loadSelected, and a refusal is shown
 * by showStatus, whose dialog passes the choice to GridChooseItemListener. The static accessors
 * expose page, refresh, loading, result and the lists to other classes.
 */
package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.ContentItem;
import unnamed.ContentListResult;
import unnamed.GridChooseItemListener;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.ImageItem;
import unnamed.ListTextAdapter;
import unnamed.LoadingDialog;
import unnamed.ResponseStatus;

/**
 * A grid of the pictures at the item's apiPath, beside a menu of the list's sections. A menu row
 * loads its section; a picture item narrows the grid to its own items; scrolling to the end loads
 * the next page until the last.
 */
public class CListGridView extends LinearLayout implements AbsListView.OnScrollListener {
	/** What the grid asks for: the list's path, the menu section's parameters and the picture filter. */
	public static class Params {
		public String apiPath;
		/**
		 * Both start as empty strings rather than null.
		 */
		public String menuParam = "";
		public String filterId = "";
	}

	private BaseActivity activity;
	private Params params = new Params();
	private int page = 1;
	private int pageCount = 1;
	private boolean loading;
	private boolean refresh = true;
	private boolean firstLoad = true;
	private int selectedIndex;
	private int cellSize;
	private ContentListResult result;
	private Handler uiHandler = new Handler();
	private LoadingDialog loadingDialog;
	private Runnable loadTask = new GridLoadTask(this);
	private ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
	private ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
	private ArrayList<ActionItem> menu = new ArrayList<ActionItem>();
	private ListView menuView;
	private GridView gridView;

	public CListGridView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		params.apiPath = item.apiPath;
		// Example: a 1080-pixel screen gives a 270-pixel menu and cells of (1080 - 270) / 3 = 270
		// pixels.
		int menuWidth = activity.screenWidth / 4;
		cellSize = (activity.screenWidth - menuWidth) / 3;
		menuView = new ListView(activity);
		addView(menuView, new LayoutParams(menuWidth, LayoutParams.MATCH_PARENT));
		gridView = new GridView(activity);
		gridView.setNumColumns(3);
		gridView.setOnScrollListener(this);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		loadingDialog = LoadingDialog.create(activity);
		loadingDialog.show();
		new Thread(loadTask).start();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// Fires when the last row is visible: first 6 plus 9 visible equals 15 total, so with page
		// 1 of 3 and no load running page 2 is asked. totalCount > 0 keeps an empty grid from
		// loading.
		if (totalCount > 0 && firstVisible + visibleCount == totalCount && page < pageCount && !loading) {
			// loading is set on the UI thread before the thread starts, so the scroll events that
			// follow do not start a second load.
			loading = true;
			page++;
			// Cleared for a further page; loadSelected sets it again for a section's first page.
			refresh = false;
			loadingDialog.show();
			new Thread(loadTask).start();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** A refused load: its message with the actions it offers and a retry unless forbidden. */
	public void showStatus(BaseActivity activity, ResponseStatus status) {
		loading = false;
		loadingDialog.dismiss();
		ArrayList<CharSequence> items = new ArrayList<CharSequence>();
		// The offered actions come first, then retry unless retryDisabled, and close always last;
		// the listener gets the same array with the status.
		for (ActionItem action : status.actions)
			items.add(action.title);
		if (!status.retryDisabled)
			items.add(activity.getString(R.string.retry));
		items.add(activity.getString(R.string.close));
		CharSequence[] array = items.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(array, new GridChooseItemListener(this, status, activity, array)).show();
	}

	/** The menu of the list's sections, shown once the first page is there. */
	public void showMenu(ArrayList<ActionItem> items) {
		// menu is the very list the adapter is given, so it is refilled in place.
		menu.clear();
		menu.addAll(items);
		menuView.setAdapter(new ListTextAdapter(this, menu));
	}

	public static void updateMenu(CListGridView view, ArrayList<ActionItem> items) {
		view.menu.clear();
		view.menu.addAll(items);
		// Only an adapter already set by showMenu is notified; without one the new items wait in
		// menu.
		if (view.menuView.getAdapter() != null)
			((ListTextAdapter) view.menuView.getAdapter()).notifyDataSetChanged();
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static Params getParams(CListGridView view) {
		return view.params;
	}

	public static int getRequestOption(CListGridView view) {
		return 9;
	}

	public static int getPage(CListGridView view) {
		return view.page;
	}

	public static void setPage(CListGridView view, int page) {
		view.page = page;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static ContentListResult getResult(CListGridView view) {
		return view.result;
	}

	public static void setResult(CListGridView view, ContentListResult result) {
		view.result = result;
	}

	public static void setFirstLoad(CListGridView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static void onLoadSuccess(CListGridView view) {
		if (view.result.pageInfo != null)
			view.pageCount = view.result.pageInfo.pageCount;
		view.uiHandler.post(new GridRefreshTask(view));
	}

	public static Handler getUiHandler(CListGridView view) {
		return view.uiHandler;
	}

	public static LoadingDialog getLoadingDialog(CListGridView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadTask(CListGridView view) {
		return view.loadTask;
	}

	public static boolean isRefresh(CListGridView view) {
		return view.refresh;
	}

	public static void setRefresh(CListGridView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static ArrayList<ContentItem> getContentItems(CListGridView view) {
		return view.contentItems;
	}

	public static ArrayList<ImageItem> getImageItems(CListGridView view) {
		return view.imageItems;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	public static int getCellSize(CListGridView view) {
		return view.cellSize;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static void selectMenuItem(CListGridView view, ActionItem item) {
		// indexOf gives -1 when the item is not in menu.
		view.selectedIndex = view.menu.indexOf(item);
		view.params.menuParam = item.actionParam;
	}

	/** Loads the chosen section from its first page, without the picture filter. */
	public static void loadSelected(CListGridView view) {
		// A section starts at page 1 with refresh set and the picture filter cleared.
		view.page = 1;
		view.refresh = true;
		view.params.filterId = "";
		((ListTextAdapter) view.menuView.getAdapter()).notifyDataSetChanged();
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}
}
