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

import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.PayAsyncTask;
import unnamed.PayResponse;
import unnamed.PaymentDismissListener;
import unnamed.PaymentResultHandler;

/**
 * Pays for an ActionItem (page 226, opened for a result): the user picks Alipay (PayType 1) or
 * UnionPay (PayType 2); /pay/PayGet gives the order for the pay provider, whose checked result
 * closes the page with the item's uiControl as the result code (for UnionPay, once its dialog's OK
 * is pressed).
 */
public class PaylistActivity extends Activity {
	public ActionItem actionItem;
	public int payType;
	private Handler handler;
	private PayResponse payResponse;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		handler = new PaymentResultHandler(this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(16, 16, 16, 16);
		TextView title = new TextView(this);
		title.setText(actionItem.title);
		layout.addView(title);
		int[] names = { R.string.pay_type_alipay, R.string.pay_type_unionpay };
		for (int i = 0; i < names.length; i++) {
			final int type = i + 1;
			Button button = new Button(this);
			button.setText(names[i]);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					pay(type);
				}
			});
			layout.addView(button);
		}
		setContentView(layout);
	}

	/** Fetches the order for the pay type and hands it to that provider (PayAsyncTask). */
	public void pay(int type) {
		payType = type;
		progressDialog = ApiClient.showProgressDialog(this, null, getString(R.string.comm_wait), true);
		new PayAsyncTask(this, actionItem, this, type).execute();
	}

	/**
	 * The UnionPay plugin's answer ("pay_result": success, fail or cancel). Success is shown in a
	 * dialog whose OK closes the page with the item's uiControl; the others leave the page for
	 * another try.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null && "success".equalsIgnoreCase(data.getStringExtra("pay_result")))
			new AlertDialog.Builder(this).setTitle(R.string.comm_dialog_text_title).setMessage(R.string.pay_success)
					.setPositiveButton(R.string.ok, new PaymentDismissListener(this)).show();
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public static Handler getHandler(PaylistActivity activity) {
		return activity.handler;
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}
}
