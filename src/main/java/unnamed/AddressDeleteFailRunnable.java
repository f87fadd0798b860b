package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopReceiverAddressDetailView;

/**
 * Shows, on the handler's thread, why the server refused to delete the address (without a status,
 * the network error).
 */
final class AddressDeleteFailRunnable implements Runnable {
	private AddressDeleteTask task;
	private ResponseStatus status;

	AddressDeleteFailRunnable(AddressDeleteTask task, ResponseStatus status) {
		this.task = task;
		this.status = status;
	}

	@Override
	public final void run() {
		// A null status means no server answer came back, so the net_error text is shown instead
		// of the server's message.
		Toast.makeText(WeShopReceiverAddressDetailView.getActivity(task.listener.view), status == null ? WeShopReceiverAddressDetailView.getActivity(task.listener.view).getString(R.string.net_error) : status.message, Toast.LENGTH_SHORT).show();
	}
}
