/*
 * Lets the user drag a floating control up and down inside the content area, with the stop button
 * moving alongside it. The touch state (last Y, pressed, dragged) is kept on the HTML-mode
 * activity. DOWN records the raw Y and marks a press, MOVE shifts both views and UP clears the
 * press. The method always returns false, so the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3451158.HtmlModeActivity;

final class ControlsTouchListener implements View.OnTouchListener {
	private HtmlModeInitTask outer;
	ControlsTouchListener(HtmlModeInitTask outer) {
		this.outer = outer;
	}
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity.setTouchY(this.outer.owner.activity, (int)event.getRawY());
				HtmlModeActivity.setDragged(this.outer.owner.activity, false);
				HtmlModeActivity.setPressed(this.outer.owner.activity, true);
				break;
			case MotionEvent.ACTION_UP:
				// Moves here never set dragged, so a release shows a hidden toolbar and hides the
				// floating buttons.
				if (!HtmlModeActivity.isDragged(this.outer.owner.activity)) {
					if (HtmlModeActivity.getToolbar(this.outer.owner.activity).getVisibility()!=View.VISIBLE) {
						HtmlModeActivity.getToolbar(this.outer.owner.activity).setVisibility(View.VISIBLE);
						HtmlModeActivity.getStopButton(this.outer.owner.activity).setVisibility(View.GONE);
						HtmlModeActivity.getShareButton(this.outer.owner.activity).setVisibility(View.GONE);
					}
				}
				// Pressed is always cleared on release, so later moves are ignored until the next
				// DOWN.
				HtmlModeActivity.setPressed(this.outer.owner.activity, false);
				break;
			case MotionEvent.ACTION_MOVE:
				// offsetTop is the finger's vertical travel since the last recorded Y; left and
				// right stay fixed, so only vertical moves apply.
				int offsetTop = (int)event.getRawY()-HtmlModeActivity.getTouchY(this.outer.owner.activity);
				int stopLeft = HtmlModeActivity.getStopButton(this.outer.owner.activity).getLeft();
				int left = v.getLeft();
				int top = v.getTop()+offsetTop;
				int stopRight = HtmlModeActivity.getStopButton(this.outer.owner.activity).getRight();
				int right = v.getRight();
				int bottom = v.getBottom()+offsetTop;
				// Example: with last Y 300 and raw Y 304 the 4-pixel shift is ignored and touch Y
				// is not updated, so the delta keeps growing until it passes 5.
				if (HtmlModeActivity.isPressed(this.outer.owner.activity) && (Math.abs(top-v.getTop())>5 || Math.abs(bottom-v.getBottom())>5)) {
					// Example: a top of -12 with height 80 clamps the view to 0..80; the next
					// check clamps the bottom to the content height the same way.
					if (top<0) {
						top = 0;
						bottom = 0+v.getHeight();
					}
					if (bottom>HtmlModeActivity.getContentHeight(this.outer.owner.activity)) {
						bottom = HtmlModeActivity.getContentHeight(this.outer.owner.activity);
						top = bottom-v.getHeight();
					}
					v.layout(left, top, right, bottom);
					// The stop button keeps its own left and right but takes the view's new top
					// and bottom, so the two move together.
					HtmlModeActivity.getStopButton(this.outer.owner.activity).layout(stopLeft, top, stopRight, bottom);
					HtmlModeActivity.setTouchY(this.outer.owner.activity, (int)event.getRawY());
				}
				break;
		}
		return false;
	}
}
