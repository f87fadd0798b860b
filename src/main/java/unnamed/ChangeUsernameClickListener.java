/*
 * Handles the change-name button: it sends the trimmed new name and the password off the UI
 * thread, then posts a toast of the outcome to the activity's handler, closing the activity only
 * when the server reports success.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3451158.ChangeUsernameActivity;
import cn.ralrotra.client3451158.R;

/**
 * Changes the passport user name (/passport/UserNameEdit, confirmed with the password) on a worker
 * thread; shows the server's message, and on success stores the new name and closes the screen.
 */
final class ChangeUsernameClickListener implements View.OnClickListener {
	private ChangeUsernameLayout owner;
	private EditText nameField;
	private EditText passwordField;

	ChangeUsernameClickListener(ChangeUsernameLayout owner, ChangeUsernameActivity activity, EditText nameField,
			EditText passwordField) {
		this.owner = owner;
		this.nameField = nameField;
		this.passwordField = passwordField;
	}

	public void onClick(View v) {
		// Only the name is trimmed; the password is sent exactly as typed.
		final String name = nameField.getText().toString().trim();
		final String password = passwordField.getText().toString();
		final ChangeUsernameActivity activity = owner.activity;
		new Thread() {
			public void run() {
				String message;
				boolean done = false;
				try {
					// The name goes URL-encoded in the query string and the password in the POST
					// body, both as UTF-8.
					String url = UrlBuilder.getBaseUrl(activity, "") + "/passport/UserNameEdit." + UrlBuilder.extension
							+ "?UserName=" + URLEncoder.encode(name, "UTF-8") + UrlBuilder.getCommonParams(activity);
					ResponseStatus status = new ResponseStatus(HttpClient.post(activity, url,
							"PassWord=" + URLEncoder.encode(password, "UTF-8")).optJSONObject("StatusInfo"));
					message = status.message;
					if (status.success) {
						// commit writes the new name synchronously on this worker thread, before
						// the UI is told to finish.
						activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", name).commit();
						done = true;
					}
				} catch (Exception e) {
					ApiClient.logError("ChangeUsername", "user name change failed", e);
					// Any exception, including an encoding one, shows the generic network error
					// and keeps the screen open.
					message = activity.getString(R.string.net_error);
				}
				// These final copies let the UI runnable capture the outcome.
				final String text = message;
				final boolean finish = done;
				ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
					public void run() {
						Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
						if (finish)
							activity.finish();
					}
				});
			}
		}.start();
	}
}
