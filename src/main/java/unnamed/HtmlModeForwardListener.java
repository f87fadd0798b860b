/*
 * Moves the activity's web view one page forward when its history has one; otherwise the tap does
 * nothing.
 */
package unnamed;

import android.view.View;

/**
 * The web app's forward button.
 */
final class HtmlModeForwardListener implements View.OnClickListener {
	final HtmlModeInitTask owner;

	HtmlModeForwardListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (owner.owner.activity.webView.canGoForward())
			owner.owner.activity.webView.goForward();
	}
}
