/*
 * Restarts the viewer controls' timeout on every touch, gives the view focus on DOWN or UP if it
 * lacks it, and returns false so normal touch handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3451158.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.controls.resetTimeout();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!v.hasFocus()) {
					v.requestFocus();
				}
		}
		return false;
	}
}
