/*
 * Runs the phone login on a worker thread. It reads the phone and code inputs and builds the login
 * URL with common parameters. It then requests the URL and parses the reply into a LoginResult.
 * The outcome goes back to the login view's UI handler: success stores the token globally and
 * posts the success runnable, and failure posts the fail runnable with the result.
 */
package unnamed;

import java.net.URLEncoder;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.MyApplication;
import cn.ralrotra.client3451158.view.WeShopLoginView;

final class LoginRunnable implements Runnable {
    final PhoneLoginClickListener parent;

    LoginRunnable(PhoneLoginClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView
                    .getActivity(parent.loginView);
            String phone = WeShopLoginView.getPhoneInput(
                    parent.loginView).getText().toString();
            String code = WeShopLoginView
                    .getCodeInput(parent.loginView).getText()
                    .toString();
            // Both values are URL-encoded as UTF-8, so characters such as "&" or spaces cannot
            // break the query string.
            String url = UrlBuilder.getBaseUrl(activity, "")
                    + "/weshop/login/WsUserLoginByPhone."
                    + UrlBuilder.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8")
                    + "&code=" + URLEncoder.encode(code, "UTF-8")
                    + UrlBuilder.getCommonParams(activity);
            LoginResult result = new LoginResult(HttpClient.request(activity,
                    url, 0, true, false));
            if (result.status.success) {
                // The token is written to the shared MyApplication field on this worker thread,
                // before the success runnable is posted.
                MyApplication.token = result.token;
                WeShopLoginView.getUiHandler(parent.loginView)
                        .post(new LoginSuccessRunnable(this, result));
            } else {
                WeShopLoginView.getUiHandler(parent.loginView)
                        .post(new LoginFailRunnable(this, result));
            }
        } catch (Exception e) {
            // Network and parse errors are logged and shown as the network error.
            e.printStackTrace();
            WeShopLoginView.getUiHandler(parent.loginView)
                    .post(new LoginFailRunnable(this, null));
        }
    }
}
