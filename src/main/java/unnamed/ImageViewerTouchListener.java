/*
 * Restarts the viewer controls' timeout on any touch event and returns false, so the view still
 * handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3451158.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	public ImageViewerTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.controls.resetTimeout();
		return false;
	}
}
