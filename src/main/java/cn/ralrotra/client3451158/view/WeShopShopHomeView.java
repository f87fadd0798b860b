package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.XListView;
import unnamed.ActionItem;
import unnamed.ShopHomeDialogDismissListener;
import unnamed.LayoutParamsSetter;
import unnamed.ListItemData;
import unnamed.LoadingDialog;
import unnamed.ResetSearchTouchHandler;
import unnamed.SearchBoxTouchHandler;
import unnamed.SearchItemsLoader;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeRefresher;
import unnamed.ShopHomeResult;
import unnamed.ShopRowPair;
import unnamed.ShopSearchEditorActionListener;
import unnamed.SoftInputToggleTask;
import unnamed.ViewRefreshTask;

/**
 * A shop's home page: its products in a two-column grid, 20 a page, loaded further as the list is
 * scrolled to its end; a search box (keywords) and a category menu narrow the products.
 */
public class WeShopShopHomeView extends LinearLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private ShopHomeResult shop;
	private TextView categoryButton;
	private EditText searchEdit;
	private CategoryMenu menuView;
	private XListView listView;
	private ShopHomeAdapter adapter;
	private LoadingDialog progressDialog;
	private Handler handler = new Handler();
	private boolean editing;
	private boolean searching;
	private boolean reloading;
	private String keywords = "";
	/**
	 * 0 means every category, as set in onItemClick.
	 */
	private long categoryId;
	/** The pages loaded so far for the current search; the next load asks for the page after it. */
	private int pageIndex;
	/**
	 * The page requested by the load in progress, which is pageIndex + 1.
	 */
	private int currentPage;
	private int pageCount;
	/**
	 * Products of every page loaded for the current search. The list is cleared only when a search
	 * starts at page 0.
	 */
	private ArrayList<ListItemData> loadedItems = new ArrayList<ListItemData>();
	/**
	 * The same products in rows of two, as built by buildItems.
	 */
	private ArrayList<ShopRowPair> items = new ArrayList<ShopRowPair>();
	/**
	 * The last search's category, tag and keywords, so reload repeats the same search for its next
	 * page.
	 */
	private long searchCid;
	private String searchTag = "";
	private String searchKeywords = "";

	/** The category menu over the grid. */
	public static class CategoryMenu extends ListView {
		public CategoryMenu(Context context) {
			super(context);
		}

		public void hide() {
			setVisibility(View.GONE);
		}
	}

	public WeShopShopHomeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// Something always holds the focus, so closing the search box has a window to hide the
		// keyboard from.
		setFocusableInTouchMode(true);
		RelativeLayout bar = new RelativeLayout(context);
		int pad = unnamed.DensityUtils.dpToPx(context, 6);
		bar.setPadding(pad, pad, pad, pad);
		categoryButton = new TextView(context);
		categoryButton.setId(View.generateViewId());
		categoryButton.setText(R.string.shop_all_categories);
		categoryButton.setPadding(pad, pad, pad, pad);
		categoryButton.setOnClickListener(this);
		bar.addView(categoryButton);
		searchEdit = new EditText(context);
		searchEdit.setHint(R.string.shop_search_hint);
		searchEdit.setSingleLine(true);
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		// Not focusable at first, so a tap reaches onClick. onClick widens the box and only then
		// lets it take focus and the keyboard.
		searchEdit.setFocusable(false);
		searchEdit.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(new ShopSearchEditorActionListener(this));
		// Starts narrow at the right edge; onClick widens it to the whole bar.
		RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		searchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		bar.addView(searchEdit, searchParams);
		addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		FrameLayout body = new FrameLayout(context);
		listView = new XListView(context);
		listView.setOnTouchListener(new ResetSearchTouchHandler(this));
		listView.setLoadMoreTask(new ShopHomeRefresher(this));
		body.addView(listView);
		menuView = new CategoryMenu(context);
		menuView.setBackgroundColor(Color.WHITE);
		menuView.setOnItemClickListener(this);
		// Added after the list in the FrameLayout, so when shown it covers the grid.
		menuView.hide();
		body.addView(menuView);
		// Height 0 with weight 1 lets the body fill whatever height the bar leaves.
		addView(body, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
	}

	/** Shows the shop and loads the first page of all its products. */
	public void setData(BaseActivity activity, ActionItem item, ShopHomeResult shop) {
		this.activity = activity;
		this.shop = shop;
		progressDialog = LoadingDialog.create(activity);
		activity.setTitleText(shop.title);
		ArrayList<String> names = new ArrayList<String>();
		names.add(activity.getString(R.string.shop_all_categories));
		// Menu row i + 1 is category i, with row 0 for "all"; onItemClick undoes this offset.
		for (ShopHomeResult.Category category : shop.categories)
			names.add(category.name);
		menuView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
		// A hook on the whole activity's content, cleared again in onDetachedFromWindow.
		activity.contentLayout.setOndispatchTouchEvent(new SearchBoxTouchHandler(this));
		requestFocus();
		pageIndex = 0;
		searchItems(0, "", "");
	}

	/** Off the page (another tab shown), touches no longer collapse its search box. */
	@Override
	protected void onDetachedFromWindow() {
		activity.contentLayout.setOndispatchTouchEvent(null);
		super.onDetachedFromWindow();
	}

	/**
	 * Loads the next page of the products of category cid (0 for all) that match tag and the
	 * keywords; after setPageIndex(0) that is the first page of a new search.
	 */
	public void searchItems(long cid, String tag, String kw) {
		searchCid = cid;
		searchTag = tag;
		searchKeywords = kw;
		// Only a new search clears the products and shows the dialog. Later pages are appended to
		// what is already loaded.
		if (pageIndex == 0) {
			loadedItems.clear();
			progressDialog.show();
		}
		// For example, after two pages pageIndex is 2, so this asks for page 3.
		currentPage = pageIndex + 1;
		final SearchItemsLoader loader = new SearchItemsLoader(this, cid, tag, kw);
		new Thread() {
			public void run() {
				// The loader runs on this worker. The refresh is posted only after it returns, so
				// it runs on the handler's thread with the loader's results in place.
				loader.run();
				handler.post(new ViewRefreshTask(WeShopShopHomeView.this));
			}
		}.start();
	}

	/** The category button opens or closes the menu; the collapsed search box opens for typing. */
	@Override
	public void onClick(View v) {
		if (v == categoryButton) {
			if (menuView.getVisibility() == View.VISIBLE)
				menuView.hide();
			else
				menuView.setVisibility(View.VISIBLE);
		} else if (!editing) {
			editing = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
			params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			// The widened params are applied later through post, not immediately.
			post(new LayoutParamsSetter(this, params));
			searchEdit.setFocusable(true);
			searchEdit.setFocusableInTouchMode(true);
			searchEdit.requestFocus();
			// The keyboard is toggled 200 ms later on a daemon timer thread, after focus has moved
			// to the box.
			new Timer(true).schedule(new SoftInputToggleTask(this), 200);
		}
	}

	/** A category from the menu: a new search of its products (row 0 is every category). */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		menuView.hide();
		// Row 0 is "all" (id 0); row n is category n - 1.
		categoryId = position == 0 ? 0 : shop.categories.get(position - 1).id;
		categoryButton.setText((String) parent.getItemAtPosition(position));
		pageIndex = 0;
		// Choosing a category drops the tag and keywords of any earlier search.
		searchItems(categoryId, "", "");
	}

	/** Rows of two products each, the second missing in a last row of one. */
	public static ArrayList<ShopRowPair> buildItems(WeShopShopHomeView view, ArrayList<ListItemData> list) {
		ArrayList<ShopRowPair> rows = new ArrayList<ShopRowPair>();
		// Five products give three rows, the last holding product 5 alone.
		for (int i = 0; i < list.size(); i += 2) {
			ShopRowPair row = new ShopRowPair(view);
			row.first = list.get(i);
			row.second = i + 1 < list.size() ? list.get(i + 1) : null;
			rows.add(row);
		}
		return rows;
	}

	/** Loads the next page of the current search, the grid showing every page loaded. */
	public static void reload(WeShopShopHomeView view) {
		view.reloading = true;
		// pageIndex is left as it is, so this continues the search at its next page.
		view.searchItems(view.searchCid, view.searchTag, view.searchKeywords);
	}

	/** A load has ended: the list's footer offers the next page or says the list is complete. */
	public static void refresh(WeShopShopHomeView view) {
		view.listView.stopLoadMore();
	}

	public static void showError(WeShopShopHomeView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.ok, new ShopHomeDialogDismissListener(view)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView view) {
		return view.activity;
	}

	public static ShopHomeResult getShop(WeShopShopHomeView view) {
		return view.shop;
	}

	public static EditText getSearchEdit(WeShopShopHomeView view) {
		return view.searchEdit;
	}

	public static CategoryMenu getMenuView(WeShopShopHomeView view) {
		return view.menuView;
	}

	public static XListView getListView(WeShopShopHomeView view) {
		return view.listView;
	}

	public static ShopHomeAdapter getAdapter(WeShopShopHomeView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopShopHomeView view, ShopHomeAdapter adapter) {
		view.adapter = adapter;
	}

	public static Handler getHandler(WeShopShopHomeView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopShopHomeView view) {
		return view.progressDialog;
	}

	public static int getScreenWidth(WeShopShopHomeView view) {
		return view.activity.screenWidth;
	}

	public static void setEditing(WeShopShopHomeView view, boolean editing) {
		view.editing = editing;
	}

	public static boolean isSearching(WeShopShopHomeView view) {
		return view.searching;
	}

	public static void setSearching(WeShopShopHomeView view, boolean searching) {
		view.searching = searching;
	}

	public static boolean isReloading(WeShopShopHomeView view) {
		return view.reloading;
	}

	public static void setReloading(WeShopShopHomeView view, boolean reloading) {
		view.reloading = reloading;
	}

	public static String getKeywords(WeShopShopHomeView view) {
		return view.keywords;
	}

	public static void setKeywords(WeShopShopHomeView view, String keywords) {
		view.keywords = keywords;
	}

	public static long getCategoryId(WeShopShopHomeView view) {
		return view.categoryId;
	}

	public static void setPageIndex(WeShopShopHomeView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	public static int getCurrentPage(WeShopShopHomeView view) {
		return view.currentPage;
	}

	/** The page just loaded, which is also how far the search has got. */
	public static void setCurrentPage(WeShopShopHomeView view, int currentPage) {
		view.currentPage = currentPage;
		// Keeping both equal makes the next load ask for the page after this one: once page 3 is
		// loaded, the next load asks for page 4.
		view.pageIndex = currentPage;
	}

	public static int getPageCount(WeShopShopHomeView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopShopHomeView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static ArrayList<ListItemData> getLoadedItems(WeShopShopHomeView view) {
		return view.loadedItems;
	}

	public static ArrayList<ShopRowPair> getItems(WeShopShopHomeView view) {
		return view.items;
	}

	public static void setItems(WeShopShopHomeView view, ArrayList<ShopRowPair> items) {
		view.items = items;
	}
}
