/*
 * Builds the login screen. It inflates its layout, gives the username and password fields to a
 * LoginClickListener on the login button, and sets the activity title. LoginRequestTask reaches
 * the activity through this layout's activity field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.LoginActivity;
import cn.ralrotra.client3451158.R;

public final class LoginLayout extends RelativeLayout
{
  final LoginActivity activity;

  public LoginLayout(LoginActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.login, this);
    EditText usernameField = (EditText)findViewById(R.id.login_username);
    EditText passwordField = (EditText)findViewById(R.id.login_password);
    ((TextView)findViewById(R.id.login_button)).setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
    activity.setTitleText(getResources().getString(R.string.login_title), null);
  }
}
