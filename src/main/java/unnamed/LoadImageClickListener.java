/*
 * On click, starts a new ImageLoadTask for the image viewer's current source id, read through the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.ImageViewerActivity;

final class LoadImageClickListener implements View.OnClickListener {
	private ImageListAdapter adapter;
	LoadImageClickListener(ImageListAdapter adapter) {
		this.adapter = adapter;
	}
	public final void onClick(View v) {
		new ImageLoadTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity)).execute();
	}
}
