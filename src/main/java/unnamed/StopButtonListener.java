package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3451158.R;

/**
 * The web app's floating stop button, clicked: one page back, or on the first page the question
 * whether to leave the app (StopExitConfirmListener), as a tap on it does. A tap or a drag clicks it
 * too, the button still pressed; HtmlModeTouchListener has then gone back or asked already, or it
 * was a move, so only a click by the keys (not pressed then) is answered here.
 */
final class StopButtonListener implements View.OnClickListener {
	final HtmlModeInitTask owner;

	StopButtonListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Pressed means a touch click, already handled by HtmlModeTouchListener; acting here too
		// would go back twice.
		if (v.isPressed())
			return;
		// Going back comes first; the leave question only appears when there is no page to go back
		// to.
		if (owner.owner.activity.webView.canGoBack())
			owner.owner.activity.webView.goBack();
		else
			new AlertDialog.Builder(owner.owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name).setMessage(R.string.stop_confirm).setPositiveButton(R.string.yes, new StopExitConfirmListener(this)).setNegativeButton(R.string.no, null).show();
	}
}
