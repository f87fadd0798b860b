/*
 * Handles the login button. It trims the username and password and, only if both are non-empty,
 * starts a LoginRequestTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3451158.LoginActivity;

final class LoginClickListener
  implements View.OnClickListener
{
  final LoginLayout owner;
  private EditText passwordField;
  private EditText usernameField;

  LoginClickListener(LoginLayout layout, LoginActivity activity, EditText usernameField, EditText passwordField)
  {
    this.owner = layout;
    this.usernameField = usernameField;
    this.passwordField = passwordField;
  }

  @Override
  public final void onClick(View view)
  {
    String username = this.usernameField.getText().toString().trim();
    String password = this.passwordField.getText().toString().trim();
    // An empty or whitespace-only field makes the click do nothing, and no message is shown.
    if ((username == null) || (password == null) || (username.equals("")) || (password.equals("")))
      return;
    new Thread(new LoginRequestTask(this, username, password)).start();
  }
}
