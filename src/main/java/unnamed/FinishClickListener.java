/*
 * Closes the image viewer by calling finish on the activity when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.ImageViewerActivity;

public final class FinishClickListener implements View.OnClickListener {
	private ImageViewerActivity activity;
	public FinishClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
