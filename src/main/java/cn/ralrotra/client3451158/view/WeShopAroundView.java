/*
 * Builds the nearby-shops page in code: a bar with the category label, a search icon and a
 * single-line search box, then an empty-state text and the shop list. init takes the categories
 * and the first page's response, selects the first category, and runs AroundLoadSuccessTask
 * directly to show that response. notifyLoaded, called from the loading thread, posts the same
 * task on handler so later pages are applied on the view's thread. Paging state (pageIndex,
 * pageCount, lastItemIndex, loading) is read and changed by other code through the static
 * accessors. The category popup lives in a static field shared by all instances.
 */
package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.ActionItem;
import unnamed.AroundCategoryAdapter;
import unnamed.AroundItemClickListener;
import unnamed.AroundLoadSuccessTask;
import unnamed.AroundLoadTask;
import unnamed.AroundScrollListener;
import unnamed.AroundShopAdapter;
import unnamed.AroundCategorySelectListener;
import unnamed.CityItem;
import unnamed.DismissDialogListener;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopInfo;
import unnamed.ShopListResponse;
import unnamed.PageScrollListener;

/**
 * Nearby shops: a category button (its popup lists the categories the page was opened with, the
 * first one selected), a search box, and the shops, 10 a page, the next page loaded when the list
 * is scrolled to its end. A tap on a shop opens its detail (type 281).
 */
public class WeShopAroundView extends LinearLayout {
	/**
	 * Static, so it is shared by every instance and outlives any one view. showCategories replaces
	 * it on each tap.
	 */
	private static PopupWindow categoryPopup;
	/**
	 * Set in init and null before it.
	 */
	public InputMethodManager inputMethodManager;
	private BaseActivity activity;
	private ActionItem action;
	private Handler handler = new Handler();
	private ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
	/**
	 * Raw list; init casts its first entry to CityItem.
	 */
	private ArrayList categories;
	private CityItem selectedCategory;
	private TextView categoryText;
	private EditText searchInput;
	private ImageView searchIcon;
	/**
	 * Starts as an empty string rather than null.
	 */
	private String keyword = "";
	/**
	 * Pages count from 1.
	 */
	private int pageIndex = 1;
	private int pageCount = 1;
	/**
	 * -1 until setLastItemIndex changes it.
	 */
	private int lastItemIndex = -1;
	private boolean loading;
	private boolean refreshing;
	private AroundLoadTask loadTask = new AroundLoadTask(this);
	/**
	 * The same instance is installed on the list in init and returned by getScrollListener.
	 */
	private PageScrollListener scrollListener = new PageScrollListener(new AroundScrollListener(this));
	/**
	 * The response that the next AroundLoadSuccessTask applies.
	 */
	private ShopListResponse result;
	private AroundShopAdapter adapter;
	private ListView listView;

	public WeShopAroundView(Context context) {
		super(context);
	}

	/** Builds the page around the first page of shops that ShopListLoadTask fetched. */
	public void init(BaseActivity activity, ArrayList districtList, ActionItem item, ShopListResponse response) {
		this.activity = activity;
		this.action = item;
		categories = districtList;
		if (districtList.size() > 0)
			selectedCategory = (CityItem) districtList.get(0);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		setOrientation(VERTICAL);
		LinearLayout bar = new LinearLayout(activity);
		categoryText = new TextView(activity);
		categoryText.setText(selectedCategory != null ? selectedCategory.name : activity.getString(R.string.nearby_category));
		categoryText.setPadding(16, 16, 16, 16);
		categoryText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showCategories();
			}
		});
		bar.addView(categoryText);
		searchIcon = new ImageView(activity);
		searchIcon.setImageResource(android.R.drawable.ic_menu_search);
		bar.addView(searchIcon);
		searchInput = new EditText(activity);
		searchInput.setHint(hujiang.join.R.string.weshop_title_search_btn);
		searchInput.setSingleLine(true);
		// IME_ACTION_SEARCH gives the keyboard a search key, whose press reaches
		// SearchEditorActionListener.
		searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchInput.setOnClickListener(new SearchBoxClickListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		// Width 0 with weight 1 lets the box take the bar's remaining width after the label and
		// icon.
		bar.addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(bar);
		// The empty text is added before the list and registered through setEmptyView, so the list
		// shows it instead of itself only while its adapter is missing or has no items.
		TextView empty = new TextView(activity);
		empty.setText(R.string.nearby_empty);
		empty.setPadding(16, 48, 16, 48);
		addView(empty);
		listView = new ListView(activity);
		listView.setEmptyView(empty);
		listView.setOnItemClickListener(new AroundItemClickListener(this));
		listView.setOnScrollListener(scrollListener);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Stored before the task runs, because the task is handed nothing but this view.
		result = response;
		// Called directly rather than posted on handler, so the first page is applied before init
		// returns.
		new AroundLoadSuccessTask(this).run();
	}

	/**
	 * Builds a fresh list and popup on each tap. The popup is half the screen wide, focusable (the
	 * last constructor argument), and shown under the category label.
	 */
	private void showCategories() {
		ListView list = new ListView(activity);
		list.setAdapter(new AroundCategoryAdapter(this, activity, categories));
		list.setOnItemClickListener(new AroundCategorySelectListener(this));
		list.setBackgroundColor(Color.WHITE);
		categoryPopup = new PopupWindow(list, activity.screenWidth / 2, LayoutParams.WRAP_CONTENT, true);
		// Also kept as the activity's popup field, replacing whatever it held.
		activity.popup = categoryPopup;
		categoryPopup.showAsDropDown(categoryText);
	}

	/** Called on the loading thread when a page arrived: shows it on the UI thread. */
	public static void notifyLoaded(WeShopAroundView view) {
		// Posting to handler moves the work onto the thread the view was built on, whichever
		// thread calls this.
		view.handler.post(new AroundLoadSuccessTask(view));
	}

	/**
	 * One OK button only. The activity passed in, not view.activity, owns the dialog.
	 */
	public static void showError(WeShopAroundView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.ok, new DismissDialogListener(view)).show();
	}

	/**
	 * The last popup built by any instance, or null before the first tap.
	 */
	public static PopupWindow getCategoryPopup() {
		return categoryPopup;
	}

	public static BaseActivity getActivity(WeShopAroundView view) {
		return view.activity;
	}

	public static ActionItem getAction(WeShopAroundView view) {
		return view.action;
	}

	public static ArrayList getShops(WeShopAroundView view) {
		return view.shops;
	}

	public static ArrayList getCategories(WeShopAroundView view) {
		return view.categories;
	}

	public static CityItem getSelectedCategory(WeShopAroundView view) {
		return view.selectedCategory;
	}

	public static void setSelectedCategory(WeShopAroundView view, CityItem category) {
		view.selectedCategory = category;
	}

	public static TextView getCategoryText(WeShopAroundView view) {
		return view.categoryText;
	}

	public static EditText getSearchInput(WeShopAroundView view) {
		return view.searchInput;
	}

	public static ImageView getSearchIcon(WeShopAroundView view) {
		return view.searchIcon;
	}

	public static String getKeyword(WeShopAroundView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopAroundView view, String keyword) {
		view.keyword = keyword;
	}

	public static int getPageIndex(WeShopAroundView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(WeShopAroundView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static int getPageCount(WeShopAroundView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopAroundView view, int pageCount) {
		view.pageCount = pageCount;
	}

	/**
	 * Only increments. Keeping pageIndex within pageCount is left to the caller.
	 */
	public static void nextPage(WeShopAroundView view) {
		view.pageIndex++;
	}

	public static int getLastItemIndex(WeShopAroundView view) {
		return view.lastItemIndex;
	}

	public static void setLastItemIndex(WeShopAroundView view, int index) {
		view.lastItemIndex = index;
	}

	public static boolean isLoading(WeShopAroundView view) {
		return view.loading;
	}

	public static void setLoading(WeShopAroundView view, boolean loading) {
		view.loading = loading;
	}

	public static void setRefreshing(WeShopAroundView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static AroundLoadTask getLoadTask(WeShopAroundView view) {
		return view.loadTask;
	}

	public static PageScrollListener getScrollListener(WeShopAroundView view) {
		return view.scrollListener;
	}

	public static ShopListResponse getResult(WeShopAroundView view) {
		return view.result;
	}

	public static void setResult(WeShopAroundView view, ShopListResponse result) {
		view.result = result;
	}

	public static AroundShopAdapter getAdapter(WeShopAroundView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
		view.adapter = adapter;
	}

	public static ListView getListView(WeShopAroundView view) {
		return view.listView;
	}
}
