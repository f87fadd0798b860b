/*
 * Builds an order-dispute form in code: a title, a message field at least four lines tall, and
 * submit and back buttons. It registers with the application so that exit can close it. The order
 * item from the intent is stored, and the submit and back listeners receive this activity. They
 * reach the order, the message field and the progress dialog through the static getters. The
 * progress dialog is prepared with its sending message but is not shown here.
 */
package cn.ralrotra.client3451158;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ArgueSubmitListener;
import unnamed.BackClickListener;

/**
 * A dispute on an order (page 245): the user's message goes to /weshop/order/WsOrderArgue with
 * the order's parameters (the opening item's actionParam); on success it returns 60235.
 */
public class WeShopArgueActivity extends Activity {
	private ActionItem orderInfo;
	private EditText messageInput;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Read from the opening intent's "ActionItem" extra.
		orderInfo = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(R.string.argue_title);
		title.setTextSize(18);
		root.addView(title);
		messageInput = new EditText(this);
		messageInput.setHint(R.string.argue_hint);
		messageInput.setMinLines(4);
		root.addView(messageInput);
		Button submit = new Button(this);
		submit.setText(R.string.argue_submit);
		submit.setOnClickListener(new ArgueSubmitListener(this));
		root.addView(submit);
		Button back = new Button(this);
		back.setText(R.string.argue_back);
		back.setOnClickListener(new BackClickListener(this));
		root.addView(back);
		setContentView(root);
		// Created after the layout is set, during onCreate and so before any button can be
		// pressed; showing and dismissing it belongs to the submit listener.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.argue_sending));
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity activity) {
		return activity.progressDialog;
	}

	public static ActionItem getOrderInfo(WeShopArgueActivity activity) {
		return activity.orderInfo;
	}

	public static EditText getMessageInput(WeShopArgueActivity activity) {
		return activity.messageInput;
	}
}
