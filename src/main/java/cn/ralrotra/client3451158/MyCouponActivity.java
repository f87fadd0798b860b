/*
 * Lists the user's coupons in an XListView whose header opens a dialog asking for a coupon key.
 * Every network step runs on its own thread through a task object given this activity:
 * CouponLoader, CouponPageLoadTask, CouponListLoadTask, CouponDrawTask, AcceptCouponTask and
 * RejectCouponTask. Those classes share the list, the page counters, the last page response and
 * the CouponHandler through the static accessors. currentPage is advanced by the load-more
 * callback and reset to 1 by loadCoupons. refreshList builds a new adapter only when the coupons
 * list object has been replaced, and otherwise notifies the existing one. Drawing a coupon shows
 * the progress dialog and then a note whose OK reloads the list.
 */
package cn.ralrotra.client3451158;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3451158.component.XListView;
import unnamed.AcceptCouponTask;
import unnamed.CouponAdapter;
import unnamed.CouponDrawListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListLoadTask;
import unnamed.CouponListResponse;
import unnamed.CouponLoader;
import unnamed.CouponLoaderRetry;
import unnamed.CouponPageLoadTask;
import unnamed.DialogDismissListener;
import unnamed.DismissAndRefreshListener;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;

/**
 * "My coupons": the user's coupons, 20 a page with load-more, under a header that draws a coupon
 * by its key. A drawn coupon is offered: its row's use button accepts it, its detail button
 * rejects it. An empty list shows a text that reloads when tapped.
 */
public class MyCouponActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Handed to the background tasks through getHandler, and built with this activity.
	 */
	private Handler handler = new CouponHandler(this);
	private XListView listView;
	private TextView emptyView;
	private LoadingDialog progressDialog;
	/**
	 * Starts empty; setCoupons can swap in a different list object, which refreshList detects by
	 * identity.
	 */
	private ArrayList coupons = new ArrayList();
	/**
	 * The list object the current adapter was built on. It is null until the first refreshList, so
	 * that call always builds an adapter.
	 */
	private ArrayList shownCoupons;
	private CouponAdapter adapter;
	/**
	 * The page the next CouponPageLoadTask reads through getCurrentPage; pages count from 1.
	 */
	private int currentPage = 1;
	private int pageCount = 1;
	private CouponListResponse pageResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(getString(R.string.coupon_title));
		progressDialog = LoadingDialog.create(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		listView = new XListView(this);
		TextView header = new TextView(this);
		header.setText(R.string.coupon_draw);
		header.setPadding(16, 24, 16, 24);
		header.setOnClickListener(this);
		// Added with no data and as not selectable, so taps on it reach only this activity's
		// onClick, not CouponItemClickListener.
		listView.addHeaderView(header, null, false);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		listView.setLoadMoreTask(new Runnable() {
			public void run() {
				// Incremented before the thread starts, so the task sees the next page: after page
				// 1 is shown, load-more asks for page 2.
				currentPage++;
				new Thread(new CouponPageLoadTask(MyCouponActivity.this)).start();
			}
		});
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		emptyView = new TextView(this);
		emptyView.setText(R.string.coupon_empty);
		emptyView.setPadding(16, 48, 16, 48);
		emptyView.setVisibility(View.GONE);
		emptyView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Tapping the empty-list text retries the load on a new thread.
				new Thread(new CouponLoaderRetry(MyCouponActivity.this)).start();
			}
		});
		root.addView(emptyView);
		contentLayout.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The first load runs off the main thread; the list fills when the tasks call back.
		new Thread(new CouponLoader(this)).start();
	}

	/** The header: asks for a coupon key. */
	@Override
	public void onClick(View v) {
		// Each tap builds a fresh dialog; the key field and the dialog go to CouponDrawListener,
		// which owns what OK does.
		Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.coupon_draw);
		LinearLayout box = new LinearLayout(this);
		box.setOrientation(LinearLayout.VERTICAL);
		EditText key = new EditText(this);
		key.setHint(R.string.coupon_key_hint);
		box.addView(key);
		Button ok = new Button(this);
		ok.setText(R.string.ok);
		ok.setOnClickListener(new CouponDrawListener(this, key, dialog));
		box.addView(ok);
		Button cancel = new Button(this);
		cancel.setText(R.string.cancel);
		cancel.setOnClickListener(new DialogDismissListener(this, dialog));
		box.addView(cancel);
		dialog.setContentView(box);
		dialog.show();
	}

	/** Loads the first page (on the caller's worker thread). */
	public static void loadCoupons(MyCouponActivity activity) {
		// Resetting to 1 first makes this a full reload from the first page, whatever page
		// load-more had reached.
		activity.currentPage = 1;
		// run() is called directly, so it blocks the calling thread; callers must already be off
		// the main thread.
		new CouponPageLoadTask(activity).run();
	}

	/** Loads the whole list again after a coupon changed. */
	public static void refresh(MyCouponActivity activity) {
		// lastPage is set before the full list load starts, so it already holds while
		// CouponListLoadTask runs.
		activity.listView.lastPage = true;
		new Thread(new CouponListLoadTask(activity)).start();
	}

	/** Shows the merged pages. */
	public static void refreshList(MyCouponActivity activity) {
		// A successful load always shows the list and hides the empty-list text, even after an
		// earlier empty result.
		activity.listView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);
		// Compared by reference, not by contents. After setCoupons with a new list, a new
		// CouponAdapter is built; if pages were appended to the same list, only
		// notifyDataSetChanged is needed.
		if (activity.shownCoupons != activity.coupons) {
			activity.shownCoupons = activity.coupons;
			activity.adapter = new CouponAdapter(activity, activity, activity.coupons);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.adapter.notifyDataSetChanged();
		}
		// Called in both branches, so the load-more state is ended after either kind of refresh.
		activity.listView.stopLoadMore();
	}

	public static void drawCoupon(MyCouponActivity activity, String key) {
		// Shown on the calling thread before the request thread starts; dismissing it is left to
		// the classes that handle the draw result.
		activity.progressDialog.show();
		new Thread(new CouponDrawTask(activity, key)).start();
	}

	/** Tells which coupon was drawn; closing that note reloads the list, which then holds it. */
	public static void onCouponDrawn(MyCouponActivity activity, CouponItem coupon) {
		Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.coupon_drawn);
		LinearLayout box = new LinearLayout(activity);
		box.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(activity);
		// The note names the drawn coupon by its title only.
		title.setText(coupon.title);
		title.setPadding(16, 16, 16, 16);
		box.addView(title);
		Button ok = new Button(activity);
		ok.setText(R.string.ok);
		// Closing the note goes through DismissAndRefreshListener, which reloads the list so that
		// it holds the new coupon.
		ok.setOnClickListener(new DismissAndRefreshListener(activity, dialog));
		box.addView(ok);
		dialog.setContentView(box);
		dialog.show();
	}

	/** Accepts the offered coupon with this log id. */
	public static void acceptCoupon(MyCouponActivity activity, int logId) {
		// Each call starts its own thread with no guard, so two taps send two requests for the
		// same log id.
		new Thread(new AcceptCouponTask(activity, logId)).start();
	}

	/** Rejects the offered coupon with this log id. */
	public static void rejectCoupon(MyCouponActivity activity, int logId) {
		new Thread(new RejectCouponTask(activity, logId)).start();
	}

	/**
	 * Gives the task classes the activity itself as their Context.
	 */
	public static Context getContext(MyCouponActivity activity) {
		return activity;
	}

	public static Handler getHandler(MyCouponActivity activity) {
		return activity.handler;
	}

	public static XListView getListView(MyCouponActivity activity) {
		return activity.listView;
	}

	public static View getEmptyView(MyCouponActivity activity) {
		return activity.emptyView;
	}

	public static LoadingDialog getProgressDialog(MyCouponActivity activity) {
		return activity.progressDialog;
	}

	public static ArrayList getCoupons(MyCouponActivity activity) {
		return activity.coupons;
	}

	public static void setCoupons(MyCouponActivity activity, ArrayList coupons) {
		activity.coupons = coupons;
	}

	public static int getCurrentPage(MyCouponActivity activity) {
		return activity.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity activity, int page) {
		activity.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity activity) {
		return activity.pageCount;
	}

	public static void setPageCount(MyCouponActivity activity, int count) {
		activity.pageCount = count;
	}

	public static CouponListResponse getPageResponse(MyCouponActivity activity) {
		return activity.pageResponse;
	}

	public static void setPageResponse(MyCouponActivity activity, CouponListResponse response) {
		activity.pageResponse = response;
	}
}
