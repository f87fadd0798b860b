package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Highlights an options-menu row while it is pressed; the click itself goes to the row's click
 * listener.
 */
final class OptionTouchListener implements View.OnTouchListener {
	OptionTouchListener(OptionListAdapter adapter, int position) {
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundColor(0xFFCFD8DC);
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			v.setBackgroundColor(Color.TRANSPARENT);
		// Returning false lets the touch go on, so the row's click listener still fires.
		return false;
	}
}
