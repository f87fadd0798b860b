package unnamed;

import android.view.MotionEvent;

/**
 * Told of each touch on a view, without taking it.
 */
public interface TouchListener {
	/**
	 * Returns nothing, so it cannot consume the event; it only observes.
	 */
	void onTouch(MotionEvent event);
}
