package cn.ralrotra.client3451158;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.Dialogs;
import unnamed.PayCheckDialogListener;
import unnamed.PayConfirmClickListener;
import unnamed.PayRequest;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Pays the orders just submitted ("TIDs", comma separated; "PayTypeList", the ways to pay). Pay
 * type 1 goes to the Alipay provider here (PayResultHandler checks its result and the amount);
 * other types are actions (the pay list, page 221). "Paid?" asks the server whether the orders
 * are paid; "Pay later" leaves them unpaid.
 */
public class WeShopPayActivity extends Activity {
	private Handler handler;
	private String tids;
	private long tid;
	private ArrayList<ActionItem> payTypes;
	private PayResponse order;
	private int resultCode;
	private int payIndex;
	private ProgressDialog loading;
	private TextView amountView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new PayResultHandler(this);
		tids = getIntent().getStringExtra("TIDs");
		tid = Long.parseLong(tids.split(",")[0].trim());
		payTypes = (ArrayList<ActionItem>) getIntent().getSerializableExtra("PayTypeList");
		if (payTypes == null)
			payTypes = new ArrayList<ActionItem>();
		resultCode = getIntent().getIntExtra("ResultCode", 1);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(16, 16, 16, 16);
		TextView orders = new TextView(this);
		orders.setText(getString(R.string.pay_orders, tids));
		layout.addView(orders);
		amountView = new TextView(this);
		layout.addView(amountView);
		for (int i = 0; i < payTypes.size(); i++) {
			final int index = i;
			Button button = new Button(this);
			button.setText(payTypes.get(i).title);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					pay(index);
				}
			});
			layout.addView(button);
		}
		Button paid = new Button(this);
		paid.setText(R.string.pay_check);
		paid.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				askPayCheck();
			}
		});
		layout.addView(paid);
		Button later = new Button(this);
		later.setText(R.string.pay_later);
		later.setOnClickListener(new PayConfirmClickListener(this));
		layout.addView(later);
		setContentView(layout);
		loading = ApiClient.showProgressDialog(this, null, getString(R.string.comm_wait), true);
		new Thread() {
			public void run() {
				try {
					final PayResponse response = ApiClient.getPayOrder(WeShopPayActivity.this, tids, 1);
					handler.post(new Runnable() {
						public void run() {
							dismissLoading();
							if (response.status.success) {
								order = response;
								amountView.setText(getString(R.string.pay_amount, response.amount));
							} else {
								Dialogs.showMessage(WeShopPayActivity.this, response.status.message, response.status);
							}
						}
					});
				} catch (Exception e) {
					ApiClient.logError("WeShopPayActivity", "pay order load failed", e);
					dismissLoading();
				}
			}
		}.start();
	}

	/** Pays with the pay type at index: type 1 through the Alipay provider, others as actions. */
	private void pay(int index) {
		payIndex = index;
		ActionItem type = payTypes.get(index);
		if (type.actionType != 1) {
			Dialogs.openAction(this, type, null);
		} else if (order != null) {
			loading = ApiClient.showProgressDialog(this, null, getString(R.string.comm_wait), true);
			if (!new PayRequest().pay(order.orderInfo, handler, 1, this))
				dismissLoading();
		}
	}

	/** Asks whether to check the payment with the server (PayCheckDialogListener). */
	private void askPayCheck() {
		new AlertDialog.Builder(this).setTitle(R.string.popup_title).setMessage(R.string.pay_check_ask)
				.setPositiveButton(R.string.popup_ok, new PayCheckDialogListener(this, payIndex))
				.setNegativeButton(R.string.popup_cancel, null).show();
	}

	/** The pay list returns the item's uiControl (1) once its provider reported the payment. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 60234 && resultCode == 1)
			askPayCheck();
	}

	public void dismissLoading() {
		if (loading != null && loading.isShowing())
			loading.dismiss();
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}

	public static long getTid(WeShopPayActivity activity) {
		return activity.tid;
	}

	public static String getTids(WeShopPayActivity activity) {
		return activity.tids;
	}

	/** The user to contact about the orders, when the opener named one ("toUID"). */
	public static String getToUid(WeShopPayActivity activity) {
		return activity.getIntent().getStringExtra("toUID");
	}

	public static PayResponse getOrder(WeShopPayActivity activity) {
		return activity.order;
	}

	public static int getResultCode(WeShopPayActivity activity) {
		return activity.resultCode;
	}
}
