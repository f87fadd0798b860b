package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3451158.R;

/**
 * The web app's back button: one page back, or on the first page the question whether to leave
 * the app (ExitConfirmListener).
 */
final class HtmlModeBackListener implements View.OnClickListener {
	final HtmlModeInitTask owner;

	HtmlModeBackListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// The web history is used first; the leave question comes only when there is no page to go
		// back to. No just closes the question.
		if (owner.owner.activity.webView.canGoBack())
			owner.owner.activity.webView.goBack();
		else
			new AlertDialog.Builder(owner.owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name).setMessage(R.string.stop_confirm).setPositiveButton(R.string.yes, new ExitConfirmListener(this)).setNegativeButton(R.string.no, null).show();
	}
}
