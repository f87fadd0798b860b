/*
 * Hides the soft keyboard and then starts the phone login on a new worker thread. No input is
 * checked here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
	final WeShopLoginView loginView;

	public PhoneLoginClickListener(WeShopLoginView view) {
		this.loginView = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopLoginView.getInputMethodManager(loginView).hideSoftInputFromWindow(
				WeShopLoginView.getCodeInput(loginView).getWindowToken(),
				0);
		new Thread(new LoginRunnable(this)).start();
	}
}
