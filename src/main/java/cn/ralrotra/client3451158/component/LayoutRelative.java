package cn.ralrotra.client3451158.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.OnViewTouchListener;

/**
 * The content area of a page: a RelativeLayout that first shows every touch to the listener set
 * with setOndispatchTouchEvent.
 */
public class LayoutRelative extends RelativeLayout {
	private OnViewTouchListener touchListener;

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOndispatchTouchEvent(OnViewTouchListener listener) {
		this.touchListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchListener != null)
			touchListener.onViewTouch(event);
		return super.dispatchTouchEvent(event);
	}
}
