package unnamed;

import android.view.MotionEvent;

/**
 * Sees every touch that reaches a layout, before its children do.
 */
public interface OnViewTouchListener {
	/**
	 * Only observes; it returns nothing, so it cannot consume the event.
	 */
	void onViewTouch(MotionEvent event);
}
