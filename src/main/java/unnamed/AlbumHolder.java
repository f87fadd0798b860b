package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopAlbumView;

/**
 * Holds the picker's camera button: a tap takes a photo for the album view.
 */
public final class AlbumHolder {
	final WeShopAlbumView albumView;

	public AlbumHolder(WeShopAlbumView albumView, View cameraButton) {
		this.albumView = albumView;
		// The listener reaches albumView through this holder.
		cameraButton.setOnClickListener(new CameraCaptureClickListener(this));
	}
}
