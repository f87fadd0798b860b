/*
 * Parses the buy count out of the page's query and keeps the rest of the query, the quantity and
 * the coupon in an OrderParams. It then builds the rows for title, quantity, coupon, reward and
 * total, with a submit button below. Loading goes through the OrderSubmitReloader: load calls it
 * once directly, it is the quantity dialog's dismiss listener, and a coupon pick calls it too.
 * setSubmitInfo shows a result and resets the total to price × quantity; other code adjusts it
 * with addTotal, subtractTotal and the amount setters, reaching the private state through the
 * static accessors.
 */
package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.MyRange;
import unnamed.ActionItem;
import unnamed.DialogCancelListener;
import unnamed.Dialogs;
import unnamed.OrderSubmitAdapter;
import unnamed.OrderSubmitClickListener;
import unnamed.OrderSubmitDismissListener;
import unnamed.OrderSubmitReloader;
import unnamed.OrderSubmitResult;
import unnamed.RangeSelectClickListener;

/**
 * The direct-buy confirmation (page 230, opened by a product's buy button with the product query,
 * "&SkuID=" and "&BuyCount="): the product, the quantity (changed with a MyRange), the coupon and
 * reward taken off, the total, and the button that goes on to the checkout.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	/** What the confirmation is asked for: the product query, the quantity and the coupon picked. */
	public static class OrderParams {
		public String query = "";
		/**
		 * Starts at 1; overwritten by the parsed BuyCount and then by each result's quantity.
		 */
		public int quantity = 1;
		/**
		 * -1 while no coupon has been picked in the coupon dialog.
		 */
		public int couponId = -1;
	}

	private BaseActivity activity;
	/**
	 * Bound to the creating thread and handed out through getHandler.
	 */
	private Handler handler = new Handler();
	private OrderParams orderParams = new OrderParams();
	private OrderSubmitResult orderInfo;
	private OrderSubmitReloader reloader = new OrderSubmitReloader(this);
	private TextView titleView;
	private TextView quantityView;
	private TextView couponView;
	private TextView rewardView;
	private TextView totalView;
	/**
	 * Changed only by setSubmitInfo and the add/subtract accessors; the total view is set from it
	 * in setSubmitInfo only.
	 */
	private double total;
	private double couponAmount;
	private double rewardAmount;

	public WeShopOrderSubmitView(Context context) {
		super(context);
	}

	/** Builds the page and loads the confirmation for the item's product query. */
	public void load(BaseActivity baseActivity, ActionItem item) {
		this.activity = baseActivity;
		setOrientation(VERTICAL);
		setPadding(16, 16, 16, 16);
		String query = item.actionParam;
		// E.g. "a=1&BuyCount=3&SkuID=7": the 10-character marker is found at 3, the value runs
		// from 13 to the next '&' at 14, the quantity is 3, and the query becomes "a=1&SkuID=7".
		int count = query.indexOf("&BuyCount=");
		if (count >= 0) {
			// Searching from count + 1 skips the marker's own '&'; with no later '&' the value
			// runs to the end of the query.
			int end = query.indexOf('&', count + 1);
			try {
				orderParams.quantity = Integer.parseInt(query.substring(count + 10, end < 0 ? query.length() : end));
			} catch (NumberFormatException e) {
				// A non-numeric or empty value, such as a query ending in "&BuyCount=", falls back
				// to 1 instead of failing the page.
				orderParams.quantity = 1;
			}
			// The count is cut out, so orderParams.query holds the rest of the query and the
			// quantity is kept apart in OrderParams.
			query = query.substring(0, count) + (end < 0 ? "" : query.substring(end));
		}
		orderParams.query = query;
		titleView = new TextView(activity);
		addView(titleView);
		quantityView = new TextView(activity);
		quantityView.setPadding(0, 16, 0, 16);
		quantityView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showQuantityDialog();
			}
		});
		addView(quantityView);
		couponView = new TextView(activity);
		couponView.setPadding(0, 16, 0, 16);
		couponView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showCouponDialog();
			}
		});
		addView(couponView);
		rewardView = new TextView(activity);
		addView(rewardView);
		totalView = new TextView(activity);
		totalView.setPadding(0, 16, 0, 16);
		addView(totalView);
		Button submit = new Button(activity);
		submit.setText(R.string.cart_submit);
		submit.setOnClickListener(new OrderSubmitClickListener(this));
		addView(submit);
		// The first load goes through the same reloader that the quantity dialog uses on dismiss,
		// passing null since there is no dialog.
		reloader.onDismiss(null);
	}

	/** A MyRange in a dialog; OK takes its value as the quantity, and closing reloads the page. */
	private void showQuantityDialog() {
		Dialog dialog = new Dialog(activity);
		dialog.setTitle(R.string.cart_quantity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(VERTICAL);
		MyRange range = new MyRange(activity);
		// The range starts at the quantity currently asked for.
		MyRange.getEditText(range).setText(String.valueOf(orderParams.quantity));
		layout.addView(range);
		LinearLayout buttons = new LinearLayout(activity);
		Button ok = new Button(activity);
		ok.setText(R.string.popup_ok);
		ok.setOnClickListener(new RangeSelectClickListener(this, dialog, range));
		buttons.addView(ok);
		Button cancel = new Button(activity);
		cancel.setText(R.string.popup_cancel);
		cancel.setOnClickListener(new DialogCancelListener(this, dialog));
		buttons.addView(cancel);
		layout.addView(buttons);
		dialog.setContentView(layout);
		dialog.setOnDismissListener(reloader);
		dialog.show();
	}

	/** The coupons that fit; the one picked is asked for in the reload. */
	private void showCouponDialog() {
		// Nothing opens before a result has arrived or when the result lists no coupons.
		if (orderInfo == null || orderInfo.coupons.items.isEmpty())
			return;
		new AlertDialog.Builder(activity).setTitle(R.string.cart_coupons)
				.setAdapter(new OrderSubmitAdapter(this, activity, orderInfo.coupons.items),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// An AlertDialog closes by itself after an adapter pick, but no
								// dismiss listener is set on this one, so the reload is started
								// here directly, once.
								orderParams.couponId = orderInfo.coupons.items.get(which).id;
								reloader.onDismiss(dialog);
							}
						})
				.setNegativeButton(R.string.popup_cancel, new OrderSubmitDismissListener(this)).show();
	}

	/** Shows a fresh confirmation; its total starts as price × quantity, nothing taken off yet. */
	public static void setSubmitInfo(WeShopOrderSubmitView view, OrderSubmitResult result) {
		view.orderInfo = result;
		// The result's quantity replaces the one asked for, so OrderParams follows what the result
		// reports.
		view.orderParams.quantity = result.quantity;
		view.titleView.setText(result.title + "  " + getCurrencySymbol(view)
				+ String.format(Locale.US, "%.2f", result.price));
		view.quantityView.setText(String.format(view.getResources().getString(R.string.cart_quantity_format), result.quantity));
		view.couponView.setText(String.format(view.getResources().getString(R.string.cart_coupon_count),
				result.coupons.count));
		view.rewardView.setText(result.reward == null || result.reward.selected == null ? ""
				: String.format(view.getResources().getString(R.string.cart_reward), result.reward.selected.format()));
		// Amounts from an earlier result are cleared so they are not taken off twice; e.g. price
		// 19.90 and quantity 3 start the total at 59.70.
		view.couponAmount = 0;
		view.rewardAmount = 0;
		view.total = result.price * result.quantity;
		view.totalView.setText(getCurrencySymbol(view) + String.format(Locale.US, "%.2f", view.total));
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	public static OrderSubmitResult getOrderInfo(WeShopOrderSubmitView view) {
		return view.orderInfo;
	}

	public static OrderParams getOrderParams(WeShopOrderSubmitView view) {
		return view.orderParams;
	}

	public static TextView getQuantityView(WeShopOrderSubmitView view) {
		return view.quantityView;
	}

	public static TextView getTotalView(WeShopOrderSubmitView view) {
		return view.totalView;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView view) {
		return view.getResources().getString(R.string.cart_currency);
	}

	public static double getTotal(WeShopOrderSubmitView view) {
		return view.total;
	}

	/**
	 * Changes only the number; the shown total stays as it was until a caller updates it through
	 * getTotalView.
	 */
	public static void addTotal(WeShopOrderSubmitView view, double amount) {
		view.total += amount;
	}

	public static void subtractTotal(WeShopOrderSubmitView view, double amount) {
		view.total -= amount;
	}

	public static double getCouponAmount(WeShopOrderSubmitView view) {
		return view.couponAmount;
	}

	public static void setCouponAmount(WeShopOrderSubmitView view, double amount) {
		view.couponAmount = amount;
	}

	public static double getRewardAmount(WeShopOrderSubmitView view) {
		return view.rewardAmount;
	}

	public static void setRewardAmount(WeShopOrderSubmitView view, double amount) {
		view.rewardAmount = amount;
	}

	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		Dialogs.showMessage(activity, message, null);
	}
}
