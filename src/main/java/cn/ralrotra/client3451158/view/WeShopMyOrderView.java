/*
 * Builds an empty-state panel and a ListView with a progress footer in code, then loads orders on
 * worker threads through MyOrderLoadRunnable, which receives this view. A loaded page reaches
 * showOrder, which stores it as orderResult and posts MyOrderUpdateRunnable to the UI thread. The
 * loading flag, page counter, adapter and orders list are shared with those helper classes through
 * the static accessors. onScroll starts the next load only when no load is running and the last
 * page held at least 20 orders.
 */
package cn.ralrotra.client3451158.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.LayoutRelative;
import unnamed.Dialogs;
import unnamed.MyOrderAdapter;
import unnamed.MyOrderLoadRunnable;
import unnamed.MyOrderUpdateRunnable;
import unnamed.OrderData;
import unnamed.PageScrollCallback;
import unnamed.ReturnToMainClickListener;
import unnamed.PageScrollListener;
import unnamed.WeShopOrderHelper;

/**
 * The signed-in user's orders (page 232; its "FilterType" picks the orders' state), 20 a page:
 * scrolling to the end loads the next page. Each row shows an order with its action buttons and
 * opens the order's detail.
 */
public class WeShopMyOrderView extends LinearLayout implements PageScrollCallback {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ListView listView;
	private View loadingFooter;
	private View emptyView;
	/**
	 * The listener gets this view as its PageScrollCallback, which is how onScroll is reached.
	 */
	private PageScrollListener scrollListener = new PageScrollListener(this);
	private WeShopOrderHelper helper = new WeShopOrderHelper(this);
	private ArrayList orders = new ArrayList();
	private MyOrderAdapter adapter;
	/**
	 * Last page loaded; its size tells onScroll whether more pages may exist.
	 */
	private OrderData orderResult;
	/**
	 * Starts at 1 and is increased by onScroll before each further load starts.
	 */
	private int page = 1;
	/**
	 * Guards against overlapping loads; set here and in onScroll, cleared from outside through
	 * setLoading.
	 */
	private boolean loading;

	public WeShopMyOrderView(Context context) {
		super(context);
	}

	/** Builds the list into the page and loads the first page. */
	public void init(BaseActivity activity) {
		this.activity = activity;
		setOrientation(VERTICAL);
		LinearLayout empty = new LinearLayout(activity);
		empty.setOrientation(VERTICAL);
		empty.setGravity(Gravity.CENTER);
		// Hidden until showOrder finds an empty first page.
		empty.setVisibility(GONE);
		TextView text = new TextView(activity);
		text.setText(R.string.orders_empty);
		empty.addView(text);
		Button shop = new Button(activity);
		shop.setText(R.string.orders_go_shopping);
		shop.setOnClickListener(new ReturnToMainClickListener(this));
		empty.addView(shop);
		emptyView = empty;
		// Added before the list, so in this vertical layout it sits above it.
		addView(empty, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new ListView(activity);
		loadingFooter = new ProgressBar(activity);
		// The footer carries no data and is not selectable, so tapping the spinner does nothing.
		listView.addFooterView(loadingFooter, null, false);
		listView.setOnScrollListener(scrollListener);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Set before the thread starts, so a scroll event in between cannot start a second load.
		loading = true;
		new Thread(new MyOrderLoadRunnable(this)).start();
	}

	/** At the end of the list, loads the next page if the last one was full. */
	@Override
	public void onScroll(int first, int visible, int total) {
		// Example: first 10, visible 8, total 18 gives 18 >= 18, so with 20 orders in the last
		// page and no load running, page goes from 1 to 2. A page with fewer than 20 orders is
		// taken as the last one.
		if (first + visible >= total && adapter != null && !loading && orderResult != null
				&& orderResult.orders.size() >= 20) {
			loading = true;
			page++;
			// Shown again because showMessage hides it.
			loadingFooter.setVisibility(VISIBLE);
			new Thread(new MyOrderLoadRunnable(this)).start();
		}
	}

	/** Shows a loaded page: appended to the list on the UI thread. */
	public void showOrder(OrderData data) {
		// Only this field write runs on the calling thread; every view change is posted to the
		// handler.
		orderResult = data;
		handler.post(new MyOrderUpdateRunnable(this));
		// Only an empty first page shows the empty panel; an empty later page just stops further
		// loads, since it has fewer than 20 orders.
		if (page == 1 && data.orders.size() == 0)
			handler.post(new Runnable() {
				public void run() {
					emptyView.setVisibility(VISIBLE);
				}
			});
	}

	public static BaseActivity getActivity(WeShopMyOrderView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopMyOrderView view) {
		return view.handler;
	}

	public static void setLoading(WeShopMyOrderView view, boolean loading) {
		view.loading = loading;
	}

	public static OrderData getOrderResult(WeShopMyOrderView view) {
		return view.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView view, OrderData result) {
		view.orderResult = result;
	}

	public static int getPage(WeShopMyOrderView view) {
		return view.page;
	}

	public static void setPage(WeShopMyOrderView view, int page) {
		view.page = page;
	}

	public static void onOrdersLoaded(WeShopMyOrderView view) {
		view.helper.refreshOrders(view.orderResult);
	}

	public static void showMessage(WeShopMyOrderView view, Activity activity, String message) {
		// The footer is hidden first so the spinner does not stay up after a failed load.
		view.loadingFooter.setVisibility(GONE);
		Dialogs.showMessage(activity, message, null);
	}

	public static View getLoadingFooter(WeShopMyOrderView view) {
		return view.loadingFooter;
	}

	public static ArrayList getOrders(WeShopMyOrderView view) {
		return view.orders;
	}

	public static MyOrderAdapter getAdapter(WeShopMyOrderView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopMyOrderView view, MyOrderAdapter adapter) {
		view.adapter = adapter;
	}

	public static ListView getListView(WeShopMyOrderView view) {
		return view.listView;
	}

	public static PageScrollListener getScrollListener(WeShopMyOrderView view) {
		return view.scrollListener;
	}

	/**
	 * Returns the activity's content layout, not this view.
	 */
	public static LayoutRelative getContainer(WeShopMyOrderView view) {
		return view.activity.contentLayout;
	}
}
