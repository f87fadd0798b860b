/*
 * Records the start point of a touch through AlbumActivity's accessors, then on release compares
 * the movement to decide whether to step the gallery by one.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3451158.AlbumActivity;

/**
 * The album's touches: a horizontal swipe moves to the next picture (leftwards) or the previous one
 * (rightwards).
 */
public final class AlbumSwipeListener implements OnViewTouchListener {
	private AlbumActivity album;

	public AlbumSwipeListener(AlbumActivity album) {
		this.album = album;
	}

	@Override
	public void onViewTouch(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AlbumActivity.setTouchStartX(album, event.getX());
			AlbumActivity.setTouchStartY(album, event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - AlbumActivity.getTouchStartX(album);
			float dy = event.getY() - AlbumActivity.getTouchStartY(album);
			// A negative dx means the finger moved left, which targets the next picture.
			int position = AlbumActivity.getGallery(album).getSelectedItemPosition() + (dx < 0 ? 1 : -1);
			// From picture 2 of 5, dx -80 with dy 20 selects 3. A 40-pixel move, a mostly vertical
			// drag, or a step past either end does nothing.
			if (Math.abs(dx) > 50 && Math.abs(dx) > Math.abs(dy) && position >= 0
					&& position < AlbumActivity.getGallery(album).getCount())
				AlbumActivity.getGallery(album).setSelection(position);
		}
	}
}
