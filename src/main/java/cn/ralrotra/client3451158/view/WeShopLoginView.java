/*
 * Inflates the login layout, keeps the phone field, code field and send-code button, and wires
 * four buttons to listener objects that each receive this view. Those listeners reach the private
 * fields through the static accessors, which return null until init has run. showMessage puts up a
 * hint dialog whose OK button gets its own listener.
 */
package cn.ralrotra.client3451158.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.EmptyDialogClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.PrimaryActionClickListener;
import unnamed.SecondaryActionClickListener;
import unnamed.SendPhoneCodeClickListener;

/**
 * The shop login (page 224): a code sent to the phone number (then a 60 second wait before
 * another), and login with number and code, which keeps the shop token and closes the page. Two
 * more buttons open the primary and secondary actions the application holds.
 */
public class WeShopLoginView extends LinearLayout {
	private BaseActivity activity;
	private EditText phoneInput;
	private EditText codeInput;
	private Button sendCodeButton;
	/**
	 * Fetched from the activity in init, so it is null before init runs.
	 */
	private InputMethodManager inputMethodManager;
	/**
	 * Bound to the thread that constructs the view, so work posted to it runs on that thread.
	 */
	private Handler uiHandler = new Handler();

	public WeShopLoginView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity) {
		this.activity = activity;
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The layout has to be inflated into this view first, or the findViewById calls below find
		// nothing.
		inflate(activity, R.layout.shop_login, this);
		phoneInput = (EditText) findViewById(R.id.login_phone);
		codeInput = (EditText) findViewById(R.id.login_code);
		sendCodeButton = (Button) findViewById(R.id.login_send_code);
		// This button is the only one kept in a field, so its listener can reach it later through
		// getSendCodeButton.
		sendCodeButton.setOnClickListener(new SendPhoneCodeClickListener(this));
		findViewById(R.id.login_submit).setOnClickListener(new PhoneLoginClickListener(this));
		findViewById(R.id.login_primary).setOnClickListener(new PrimaryActionClickListener(this));
		findViewById(R.id.login_secondary).setOnClickListener(new SecondaryActionClickListener(this));
	}

	/**
	 * These static accessors let the separate listener classes read this view's private state.
	 */
	public static BaseActivity getActivity(WeShopLoginView v) {
		return v.activity;
	}

	public static EditText getPhoneInput(WeShopLoginView v) {
		return v.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView v) {
		return v.codeInput;
	}

	public static Button getSendCodeButton(WeShopLoginView v) {
		return v.sendCodeButton;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView v) {
		return v.inputMethodManager;
	}

	public static Handler getUiHandler(WeShopLoginView v) {
		return v.uiHandler;
	}

	/**
	 * The dialog is built on the activity passed in rather than the stored one.
	 */
	public static void showMessage(WeShopLoginView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.hint).setMessage(message)
				.setPositiveButton(R.string.ok, new EmptyDialogClickListener(v)).show();
	}
}
