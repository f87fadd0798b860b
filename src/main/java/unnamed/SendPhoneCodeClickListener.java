/*
 * Checks the phone input before asking the server to send a login code. If the input passes, it
 * starts the send request and the button countdown side by side.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopLoginView;

public final class SendPhoneCodeClickListener implements View.OnClickListener {
    final WeShopLoginView loginView;

    public SendPhoneCodeClickListener(WeShopLoginView view) {
        this.loginView = view;
    }

    @Override
    public final void onClick(View v) {
        // An empty input and any length other than exactly 11 characters each get their own long
        // toast. Only 11 characters goes on.
        if (WeShopLoginView.getPhoneInput(loginView).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(loginView),
                    R.string.login_phone_empty, Toast.LENGTH_LONG)
                    .show();
        } else if (WeShopLoginView.getPhoneInput(loginView).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(loginView),
                    R.string.login_phone_length, Toast.LENGTH_LONG)
                    .show();
        } else {
            new Thread(new SendPhoneCodeRunnable(this)).start();
            // The countdown starts at once, whatever the request's outcome. It runs on the thread
            // pool executor, starting from 60 seconds.
            new CountdownTask(loginView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { Integer.valueOf(60) });
        }
    }
}
