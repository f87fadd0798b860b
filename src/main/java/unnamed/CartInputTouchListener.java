package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Remembers which row's message field was touched, so that the field keeps the focus when the
 * list binds its rows again.
 */
public final class CartInputTouchListener implements View.OnTouchListener {
	private CartAdapter adapter;
	private int position;

	public CartInputTouchListener(CartAdapter cartAdapter, int position) {
		this.adapter = cartAdapter;
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// The position is recorded only when the finger lifts.
		if (event.getAction() == MotionEvent.ACTION_UP)
			this.adapter.selectedPosition = this.position;
		// Returns false so the field still takes the touch, its focus and the cursor.
		return false;
	}
}
