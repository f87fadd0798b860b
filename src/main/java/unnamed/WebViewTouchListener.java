/*
 * Touch listener that drags the web view and the toolbar up and down together. A release without a
 * drag counts as a back press. The content view's touchY, pressed and dragged fields carry state
 * from the down event through the moves to the up event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3451158.view.ContentShowView;

public final class WebViewTouchListener implements View.OnTouchListener {
	
	private ContentShowView contentView;
	
	public WebViewTouchListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentView.touchY = (int) event.getRawY();
			contentView.pressed = true;
			contentView.dragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int rawY = (int) event.getRawY();
			// dy is the vertical distance moved since the last applied move, because touchY is
			// reset after each relayout.
			int dy = rawY - contentView.touchY;
			
			int toolbarLeft = contentView.toolbar.getLeft();
			int left = v.getLeft();
			int toolbarRight = contentView.toolbar.getRight();
			int right = v.getRight();
			
			int newTop = v.getTop() + dy;
			int newBottom = v.getBottom() + dy;

			// A move of 5 pixels or less is ignored, so a small jitter during a tap does not count
			// as a drag.
			if ((contentView.pressed)
					&& (Math.abs(newTop - v.getTop()) > 5 || Math.abs(newBottom - v.getBottom()) > 5)) {

				// Clamped to 0..screenHeight while keeping the height, e.g. newTop of -20 becomes 0.
				if (newTop < 0) {
					newTop = 0;
					newBottom = newTop + v.getHeight();
				}

				if (newBottom > contentView.screenHeight) {
					newBottom = contentView.screenHeight;
					newTop = newBottom - v.getHeight();
				}
				v.layout(left, newTop, right, newBottom);
				// The toolbar gets the same top and bottom as the dragged view but keeps its own
				// left and right edges.
				contentView.toolbar.layout(toolbarLeft, newTop, toolbarRight, newBottom);
				contentView.touchY = (int) event.getRawY();
				contentView.dragged = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			// A release with no drag acts like the back button: it goes back if the history has
			// more than one entry and otherwise finishes the activity.
			if (!contentView.dragged) {
				if (contentView.historyback.size() > 1){
					contentView.back();
					}
				else{
					contentView.context.finish();
					}
			}
			contentView.pressed = false;
			break;
		}

		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// receives it.
		return false;
	}

}
