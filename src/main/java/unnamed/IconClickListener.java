package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener {
	private IconLoaderTask task;
	IconClickListener(IconLoaderTask task) {
		this.task = task;
	}
	public final void onClick(View v) {
		// Only the first item is handled. The pending fade-out task is dropped before the root is
		// hidden.
		if (this.task.items.size()>0) {
			Dialogs.openAction(this.task.activity, (ActionItem)this.task.items.get(0), null);
			this.task.activity.handler.removeCallbacks(HtmlModeActivity.getFadeOutTask(this.task.activity));
			HtmlModeActivity.getRootLayout(this.task.activity).setVisibility(View.GONE);
		}
	}
}
