package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3451158.view.ContentShowView;

/**
 * Lets the toolbar be dragged up and down; a touch that never moved it acts as back.
 */
public final class WebViewTouchListener implements View.OnTouchListener {
	
	private ContentShowView contentView;
	
	public WebViewTouchListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			contentView.webviewtool_y = (int) event.getRawY();
			contentView.canscroll = true;
			contentView.change = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int nowy = (int) event.getRawY();
			int movey = nowy - contentView.webviewtool_y;
			
			// Despite their names, top and top2 hold the menu's left and right edges.
			int top = contentView.menu.getLeft();
			int left = v.getLeft();
			int top2 = contentView.menu.getRight();
			int right = v.getRight();
			
			int top3 = v.getTop() + movey;
			int top4 = v.getBottom() + movey;

			// Moves only beyond 5 px, so a tap with slight jitter still counts as a click.
			if ((contentView.canscroll)
					&& (Math.abs(top3 - v.getTop()) > 5 || Math.abs(top4 - v.getBottom()) > 5)) {

				// Clamped to 0..screenHeight while keeping the height, e.g. top3 of -20 becomes 0.
				if (top3 < 0) {
					top3 = 0;
					top4 = top3 + v.getHeight();
				}

				if (top4 > contentView.screenHeight) {
					top4 = contentView.screenHeight;
					top3 = top4 - v.getHeight();
				}
				v.layout(left, top3, right, top4);
				contentView.menu.layout(top, top3, top2, top4);
				// Resets the anchor so the next move is measured from here.
				contentView.webviewtool_y = (int) event.getRawY();
				contentView.change = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!contentView.change) {
				if (contentView.historyback.size() > 1){
					contentView.back();
					}
				else{
					contentView.context.finish();
					}
			}
			contentView.canscroll = false;
			break;
		}

		// Returns false, so the event is not consumed.
		return false;
	}

}
