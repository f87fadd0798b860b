/*
 * Each click reaches the activity's web view through the init task's owner and reloads its current
 * page.
 */
package unnamed;

import android.view.View;

/**
 * The web app's reload button.
 */
final class ReloadButtonListener implements View.OnClickListener {
	final HtmlModeInitTask owner;

	ReloadButtonListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.owner.activity.webView.reload();
	}
}
