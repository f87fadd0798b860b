package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.HtmlModeActivity;

/**
 * Runs on the UI thread once the advert is ready: sets the page up (HtmlModeInitTask), then lets
 * the cover layer fade out after 3 s when the advert picture came, or hides it at once.
 */
public final class HtmlModeSetup implements Runnable {
	public final HtmlModeActivity activity;

	public HtmlModeSetup(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// The page is set up first, so it is already there under the cover when the cover fades or
		// hides.
		new HtmlModeInitTask(this).run();
		if (HtmlModeActivity.isReady(activity))
			activity.handler.postDelayed(HtmlModeActivity.getFadeOutTask(activity), 3000);
		else
			HtmlModeActivity.getRootLayout(activity).setVisibility(View.GONE);
	}
}
