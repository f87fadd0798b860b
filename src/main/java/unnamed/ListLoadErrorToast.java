package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.view.MListView;

/**
 * Shows the caught exception's message as a short toast.
 */
final class ListLoadErrorToast implements Runnable {
	private ListLoadTask task;
	private Exception e;
	ListLoadErrorToast(ListLoadTask task,Exception e) {
		this.task=task;
		this.e=e;
	}
	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(task.listView), e.getMessage(),
				Toast.LENGTH_SHORT).show();
	}

}
