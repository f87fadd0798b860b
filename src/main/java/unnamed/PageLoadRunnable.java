package unnamed;

import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import cn.ralrotra.client3451158.HtmlModeActivity;
import cn.ralrotra.client3451158.R;

/**
 * Started on its own thread by HtmlModeActivity: with an advert, has its picture loaded into the
 * cover layer and waits (at most 10 s) for it, then has the page set up on the UI thread.
 */
public final class PageLoadRunnable implements Runnable {
	private final HtmlModeActivity activity;

	public PageLoadRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.advInfo != null) {
			// The view lookup and image load must run on the UI thread.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					ImageView image = (ImageView) activity.findViewById(R.id.html_adv_image);
					new IconLoaderTask(activity, activity, image, activity.advInfo.actions).execute(new String[] { ApiClient.buildImageUrl(activity, activity.advInfo.imageUrl, 0, 0) });
				}
			});
			// Waits at most 10 s, so a slow or failed picture cannot hold the page. An interrupt
			// only ends the wait early.
			try {
				HtmlModeActivity.getLoadLatch().await(10, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
		}
		// Runs in every case, with or without an advert, after any wait.
		activity.handler.post(new HtmlModeSetup(activity));
	}
}
