/*
 * Runs on a worker thread to log in. The encoded username goes in the URL query, the encoded
 * password goes in a form body posted to the UserLogin endpoint, and the reply is parsed into a
 * LoginResult. On success it stores the returned login string in UrlBuilder.loginString and in the
 * "login" preferences, starts background checking and finishes with RESULT_OK. A failed reply or
 * any exception is posted to the activity's handler instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3451158.LoginActivity;

import java.net.URLEncoder;

final class LoginRequestTask
  implements Runnable
{
  final LoginClickListener owner;
  private String password;
  private String username;

  LoginRequestTask(LoginClickListener listener, String username, String password)
  {
    this.owner = listener;
    this.username = username;
    this.password = password;
  }

  @Override
  public final void run()
  {
    try
    {
      LoginActivity activity = this.owner.owner.activity;
      String url = UrlBuilder.getBaseUrl(activity, "") + "/passport/UserLogin." + UrlBuilder.extension + "?u=" + URLEncoder.encode(this.username) + UrlBuilder.getCommonParams(activity);
      LoginResult result = new LoginResult(HttpClient.post(activity, url, "p=" + URLEncoder.encode(this.password)));
      if (result.status.success)
      {
        UrlBuilder.loginString = result.loginString;
        SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", result.loginString);
        editor.putString("username", this.username);
        // Only the username and login string are kept; the stored password is blanked.
        editor.putString("password", "");
        editor.commit();
        cn.ralrotra.client3451158.main.startBackgroundChecking(activity);
        this.owner.owner.activity.setResult(Activity.RESULT_OK);
        this.owner.owner.activity.finish();
        return;
      }
      LoginActivity.getHandler(this.owner.owner.activity).post(new LoginFailedRunnable(this, result));
      return;
    }
    catch (Exception e)
    {
      LoginActivity.getHandler(this.owner.owner.activity).post(new LoginErrorRunnable(this, e));
    }
  }
}
