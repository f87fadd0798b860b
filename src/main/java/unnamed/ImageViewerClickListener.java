/*
 * On each click, shows or hides the image viewer's controls by toggling the activity's controls
 * object.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.ImageViewerActivity;

public final class ImageViewerClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	public ImageViewerClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		this.activity.controls.toggle();
	}
}
