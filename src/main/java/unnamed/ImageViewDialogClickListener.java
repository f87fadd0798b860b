/*
 * On click, opens the full image viewer for the same source id, passed as the SourceID extra, and
 * finishes this dialog activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.ImageViewDialogActivity;
import cn.ralrotra.client3451158.ImageViewerActivity;

public final class ImageViewDialogClickListener implements View.OnClickListener {
	private ImageViewDialogActivity activity;
	public ImageViewDialogClickListener(ImageViewDialogActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
