/*
 * Runnable that shows, as a short toast in the list view's activity, the message of an exception
 * raised while a list page was loading.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.view.MListView;

final class ListLoadErrorToast implements Runnable {
	private ListLoadTask task;
	private Exception error;
	ListLoadErrorToast(ListLoadTask task,Exception error) {
		this.task=task;
		this.error=error;
	}
	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(task.listView), error.getMessage(),
				Toast.LENGTH_SHORT).show();
	}

}
