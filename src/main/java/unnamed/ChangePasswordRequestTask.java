/*
 * Runs on a worker thread. It posts the URL-encoded old and new passwords as a form body to the
 * UserPswEdit endpoint, parses the reply into a PasswordEditResult and posts its message back
 * through the activity's handler. On success it blanks the stored password in the "login"
 * preferences and finishes the activity. Any exception is posted as a PasswordErrorRunnable
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3451158.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRequestTask
  implements Runnable
{
  final ChangePasswordClickListener owner;

  ChangePasswordRequestTask(ChangePasswordClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void run()
  {
    try
    {
      String oldPassword = this.owner.oldPasswordField.getText().toString();
      String newPassword = this.owner.newPasswordField.getText().toString();
      ChangePasswordActivity activity = this.owner.owner.activity;
      String url = UrlBuilder.getBaseUrl(activity, "") + "/passport/UserPswEdit." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(activity);
      PasswordEditResult result = new PasswordEditResult(HttpClient.post(activity, url, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword)));
      String message = result.status.message;
      // The message is shown whether or not the change succeeded.
      ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordMessageRunnable(this, message));
      if (result.status.success)
      {
        SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("password", "");
        editor.commit();
        this.owner.owner.activity.finish();
      }
    }
    catch (Exception e)
    {
      ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordErrorRunnable(this, e));
    }
  }
}
