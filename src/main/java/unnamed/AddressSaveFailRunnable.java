package unnamed;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopReceiverAddressAddView;

final class AddressSaveFailRunnable implements Runnable {

	private AddressSaveTask task;
	private ReceiverAddResult result;

	AddressSaveFailRunnable(AddressSaveTask task, ReceiverAddResult result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		// Shows the add request's status message (without a result, the network error) on the
		// handler's thread.
		WeShopReceiverAddressAddView.showError(task.listener.view, WeShopReceiverAddressAddView.getActivity(task.listener.view), result == null ? WeShopReceiverAddressAddView.getActivity(task.listener.view).getString(R.string.net_error) : result.status.message);
	}

}
