/*
 * Runs on the add view's handler after an edit request is refused and shows the returned status
 * message through showError; AddressSaveTask builds it only with a status it has already read.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopReceiverAddressAddView;

final class AddressEditFailRunnable implements Runnable
{

	private AddressSaveTask task;
	private ResponseStatus result;

	AddressEditFailRunnable(AddressSaveTask task, ResponseStatus result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run()
	{
		WeShopReceiverAddressAddView.showError(task.listener.view, WeShopReceiverAddressAddView.getActivity(task.listener.view), result.message);
	}

}
