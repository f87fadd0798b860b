package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopLoginView;

/**
 * Shows the server's failure message (without a result, the network error) and keeps the login
 * screen open for another try.
 */
final class LoginFailRunnable implements Runnable {
    private LoginRunnable parent;
    private LoginResult result;

    LoginFailRunnable(LoginRunnable parent, LoginResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(
                WeShopLoginView
                        .getActivity(parent.parent.loginView),
                result == null ? WeShopLoginView.getActivity(parent.parent.loginView)
                        .getString(R.string.net_error) : result.status.message, Toast.LENGTH_SHORT)
                .show();
    }
}
