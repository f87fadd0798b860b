/*
 * Runs on a worker thread to ask the server to send a login code to the phone in the input. It
 * builds the send-code URL with the URL-encoded phone and common parameters. It then reads only
 * the StatusInfo object of the reply into a ResponseStatus. Results go back to the login view's UI
 * handler through SendPhoneCodeResultRunnable.
 */
package unnamed;

import java.net.URLEncoder;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.view.WeShopLoginView;

final class SendPhoneCodeRunnable implements Runnable {
    final SendPhoneCodeClickListener parent;

    SendPhoneCodeRunnable(SendPhoneCodeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(
                    parent.loginView);
            String phone = WeShopLoginView.getPhoneInput(
                    parent.loginView).getText().toString();
            // UTF-8 URL encoding keeps any character typed into the phone field from changing the
            // query.
            String url = UrlBuilder.getBaseUrl(activity, "")
                    + "/weshop/login/WsUserLoginSendPhoneCode."
                    + UrlBuilder.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8")
                    + UrlBuilder.getCommonParams(activity);
            // A reply without a StatusInfo object throws here, and the catch below treats that as
            // a network error.
            ResponseStatus status = new ResponseStatus(
                    HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
            // Only failures are posted back, so a success shows nothing beyond the running
            // countdown. Exceptions are logged and shown as the network error.
            if (!status.success) {
                WeShopLoginView.getUiHandler(parent.loginView)
                        .post(new SendPhoneCodeResultRunnable(
                                this, status));
            } 
        } catch (Exception e) {
            e.printStackTrace();
            // A null status makes the result runnable show the network error text instead of a
            // server message.
            WeShopLoginView.getUiHandler(parent.loginView)
                    .post(new SendPhoneCodeResultRunnable(this, null));
        }
    }
}
