package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.HtmlModeActivity;

/**
 * The web app's stop button: stops the page that is loading.
 */
final class StopButtonListener implements View.OnClickListener {
	final HtmlModeInitTask owner;

	StopButtonListener(HtmlModeInitTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.owner.activity.webView.stopLoading();
		HtmlModeActivity.getLoadingIcon(owner.owner.activity).setVisibility(8);
	}
}
