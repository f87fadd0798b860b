/*
 * On the UI thread after a successful login, shows the server's status message as a short toast
 * and finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
    private LoginRunnable parent;
    private LoginResult result;

    LoginSuccessRunnable(LoginRunnable parent, LoginResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        Toast.makeText(
                WeShopLoginView
                        .getActivity(parent.parent.loginView),
                result.status.message, Toast.LENGTH_SHORT)
                .show();
        WeShopLoginView
                .getActivity(parent.parent.loginView).finish();
    }
}
