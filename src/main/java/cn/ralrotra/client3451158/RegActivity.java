/*
 * Registers a passport account using the login form's layout, with its name field, password field
 * and button. A tap with both fields filled starts a worker thread. The thread posts the name in
 * the query string and the password in the body, then reads the reply as a LoginResult. On success
 * the login string is stored in UrlBuilder and in the "login" preferences, and background checking
 * starts. show returns each outcome to the main thread as a toast, and on success closes the page
 * with RESULT_OK.
 */
package cn.ralrotra.client3451158;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import unnamed.HttpClient;
import unnamed.LoginResult;
import unnamed.UrlBuilder;

/**
 * Passport registration, on the login form: a new user name and password; on success the new
 * account is logged in as LoginActivity does.
 */
public class RegActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Built on the main thread; show posts its toast and finish through it.
	 */
	private Handler handler = new Handler();
	private EditText username;
	private EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(getString(R.string.reg_title));
		View form = View.inflate(this, R.layout.login, null);
		username = (EditText) form.findViewById(R.id.login_username);
		password = (EditText) form.findViewById(R.id.login_password);
		form.findViewById(R.id.login_button).setOnClickListener(this);
		contentLayout.addView(form, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void onClick(View v) {
		final String user = username.getText().toString().trim();
		final String psw = password.getText().toString().trim();
		// If either trimmed field is empty the tap is ignored, with no message.
		if (user.equals("") || psw.equals(""))
			return;
		new Thread() {
			public void run() {
				String message;
				try {
					// The user name is URL-encoded into the query string, followed by the common
					// parameters.
					String url = UrlBuilder.getBaseUrl(RegActivity.this, "") + "/passport/UserReg." + UrlBuilder.extension
							+ "?u=" + URLEncoder.encode(user, "UTF-8") + UrlBuilder.getCommonParams(RegActivity.this);
					// The password travels URL-encoded in the POST body as "p=", not in the URL.
					LoginResult result = new LoginResult(HttpClient.post(RegActivity.this, url, "p=" + URLEncoder.encode(psw, "UTF-8")));
					message = result.status.message;
					if (result.status.success) {
						UrlBuilder.loginString = result.loginString;
						// Only the login string and the user name are kept; the saved password is
						// overwritten with an empty string.
						getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", result.loginString)
								.putString("username", user).putString("password", "").commit();
						// Runs only after the new login string has been stored.
						main.startBackgroundChecking(RegActivity.this);
					}
					// The server's message is shown on failure as well as on success; only success
					// closes the page.
					show(message, result.status.success);
				} catch (Exception e) {
					// Any exception, from encoding, the request or parsing, yields the generic
					// network error and leaves the form open.
					show(getString(R.string.net_error), false);
				}
			}
		}.start();
	}

	private void show(final String message, final boolean done) {
		handler.post(new Runnable() {
			public void run() {
				Toast.makeText(RegActivity.this, message, Toast.LENGTH_SHORT).show();
				if (done) {
					setResult(RESULT_OK);
					finish();
				}
			}
		});
	}
}
