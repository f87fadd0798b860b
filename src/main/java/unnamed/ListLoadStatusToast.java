/*
 * Runnable that shows, as a short toast in the list view's activity, the message of the last list
 * result's failed status.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.view.MListView;

final class ListLoadStatusToast implements Runnable {
	private ListLoadTask task;
	ListLoadStatusToast(ListLoadTask task) {
		this.task=task;
	}
	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(task.listView),
				MListView.getListResult(task.listView).status.message, Toast.LENGTH_SHORT)
				.show();
	}

}
