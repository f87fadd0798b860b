/*
 * Fades the activity's root layout from full to zero opacity over one second and marks it GONE.
 * The visibility is set as soon as the animation starts.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3451158.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
	private HtmlModeActivity activity;
	public FadeOutRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		AlphaAnimation animation = new AlphaAnimation(1, 0);
		animation.setDuration(1000);
		HtmlModeActivity.getRootLayout(this.activity).startAnimation(animation);
		HtmlModeActivity.getRootLayout(this.activity).setVisibility(View.GONE);
	}
}
