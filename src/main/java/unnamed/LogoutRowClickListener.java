/*
 * Turns a tap on the row into a confirmation dialog on the adapter's activity; the positive button
 * hands this listener to LogoutConfirmListener, and the negative button, having no listener, only
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3451158.R;

/**
 * The options menu's shop-logout row: asks for confirmation, then LogoutConfirmListener logs out.
 */
final class LogoutRowClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	LogoutRowClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(View v) {
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.popup_title).setMessage(R.string.logout_confirm)
				.setPositiveButton(R.string.popup_ok, new LogoutConfirmListener(this))
				.setNegativeButton(R.string.popup_cancel, null).show();
	}
}
