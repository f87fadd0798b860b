/*
 * On a tap, reads the saved username from the "login" preferences and shows a dialog naming the
 * signed-in user, with a button that hands off to ManageAccountClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client3451158.R;

/**
 * The options menu's account row: shows who is logged in and offers account management.
 */
final class AccountRowClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	AccountRowClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		// A missing username reads as empty, and an empty name picks the not-logged-in message
		// instead of the signed-in one.
		String name = adapter.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		String message = name.equals("") ? adapter.activity.getString(R.string.first_notlogin)
				: adapter.activity.getString(R.string.account_signed_in, name);
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.option_account).setMessage(message)
				.setPositiveButton(R.string.manage_account, new ManageAccountClickListener(this))
				.setNegativeButton(R.string.popup_cancel, null).show();
	}
}
