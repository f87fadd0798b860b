package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3451158.HtmlModeActivity;

/**
 * In full-screen mode, a touch while the toolbar is showing hides it and brings up the floating
 * stop and share buttons. DOWN and UP also give the view focus if it lacks it, and false leaves
 * the event to normal handling.
 */
final class ControlsVisibilityTouchListener implements View.OnTouchListener {
	private HtmlModeInitTask outer;
	ControlsVisibilityTouchListener(HtmlModeInitTask outer) {
		this.outer = outer;
	}
	public final boolean onTouch(View v, MotionEvent event) {
		if (this.outer.owner.activity.webModeInfo.fullScreen && HtmlModeActivity.getToolbar(this.outer.owner.activity).getVisibility()==View.VISIBLE) {
			HtmlModeActivity.getToolbar(this.outer.owner.activity).setVisibility(View.GONE);
			HtmlModeActivity.getStopButton(this.outer.owner.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getShareButton(this.outer.owner.activity).setVisibility(View.VISIBLE);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!v.hasFocus()) {
					v.requestFocus();
				}
				break;
		}
		return false;
	}
}
