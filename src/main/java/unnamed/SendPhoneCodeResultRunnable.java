package unnamed;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopLoginView;

/**
 * Runs on the UI thread and shows the server's message (without a status, the network error) when
 * sending the phone code failed.
 */
final class SendPhoneCodeResultRunnable implements Runnable {
    private SendPhoneCodeRunnable parent;
    private ResponseStatus result;

    SendPhoneCodeResultRunnable(SendPhoneCodeRunnable parent,
            ResponseStatus result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopLoginView.showMessage(
                parent.parent.loginView,
                WeShopLoginView.getActivity(parent.parent.loginView),
                result == null ? WeShopLoginView.getActivity(parent.parent.loginView)
                        .getString(R.string.net_error) : result.message);
    }
}
