/*
 * Handles touch on a draggable floating button that shares the activity's touch state with the
 * controls listener and moves the share button alongside it. A move of more than 5 pixels moves
 * both views within the content height and marks the gesture as dragged. A release without a drag
 * counts as a tap. The tap goes back in web history when possible and otherwise asks for
 * confirmation to exit.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3451158.HtmlModeActivity;
import cn.ralrotra.client3451158.R;

final class HtmlModeTouchListener implements View.OnTouchListener {
	final HtmlModeInitTask outer;
	HtmlModeTouchListener(HtmlModeInitTask outer) {
		this.outer = outer;
	}
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity.setTouchY(this.outer.owner.activity, (int)event.getRawY());
				HtmlModeActivity.setPressed(this.outer.owner.activity, true);
				HtmlModeActivity.setDragged(this.outer.owner.activity, false);
				break;
			case MotionEvent.ACTION_UP:
				// Dragged is set only by a qualifying MOVE below, so any release after such a move
				// skips the tap action.
				if (!HtmlModeActivity.isDragged(this.outer.owner.activity)) {
					if (this.outer.owner.activity.webView.canGoBack()) {
						this.outer.owner.activity.webView.goBack();
						// Returning true consumes this release, so the view's own handling does
						// not also act on it.
						return true;
					} else {
						// Yes is handled by TouchExitConfirmListener, which ends the process.
						new AlertDialog.Builder(this.outer.owner.activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name).setMessage(R.string.stop_confirm).setPositiveButton(R.string.yes, new TouchExitConfirmListener(this)).setNegativeButton(R.string.no, new WebAppLeaveCancelListener(this)).show();
					}
				} else {
					HtmlModeActivity.setPressed(this.outer.owner.activity, false);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int offsetTop = (int)event.getRawY()-HtmlModeActivity.getTouchY(this.outer.owner.activity);
				int left = v.getLeft();
				int shareLeft = HtmlModeActivity.getShareButton(this.outer.owner.activity).getLeft();
				int top = v.getTop()+offsetTop;
				int right = v.getRight();
				int shareRight = HtmlModeActivity.getShareButton(this.outer.owner.activity).getRight();
				int bottom = v.getBottom()+offsetTop;
				// Example: a 3-pixel jitter stays within the 5-pixel threshold, so a shaky tap
				// still counts as a tap.
				if (HtmlModeActivity.isPressed(this.outer.owner.activity) && (Math.abs(top-v.getTop())>5 || Math.abs(bottom-v.getBottom())>5)) {
					if (top<0) {
						top = 0;
						bottom = 0+v.getHeight();
					}
					// Example: with content height 1000 and view height 80, a bottom of 1030
					// becomes 1000 and the top becomes 920.
					if (bottom>HtmlModeActivity.getContentHeight(this.outer.owner.activity)) {
						bottom = HtmlModeActivity.getContentHeight(this.outer.owner.activity);
						top = bottom-v.getHeight();
					}
					v.layout(left, top, right, bottom);
					HtmlModeActivity.getShareButton(this.outer.owner.activity).layout(shareLeft, top, shareRight, bottom);
					HtmlModeActivity.setTouchY(this.outer.owner.activity, (int)event.getRawY());
					HtmlModeActivity.setDragged(this.outer.owner.activity, true);
				}
				break;
		}
		return false;
	}
}
