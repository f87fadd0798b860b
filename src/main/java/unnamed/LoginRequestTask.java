package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client3451158.LoginActivity;

import java.net.URLEncoder;

final class LoginRequestTask
  implements Runnable
{
  final LoginClickListener owner;
  private String password;
  private String username;

  LoginRequestTask(LoginClickListener paramLoginClickListener, String paramString1, String paramString2)
  {
    this.owner = paramLoginClickListener;
    this.username = paramString1;
    this.password = paramString2;
  }

  @Override
  public final void run()
  {
    try
    {
      LoginActivity localLoginActivity = this.owner.owner.activity;
      String str1 = this.username;
      String str2 = this.password;
      String str3 = UrlBuilder.getBaseUrl(localLoginActivity, "") + "/passport/UserLogin." + UrlBuilder.extension + "?u=" + URLEncoder.encode(str1) + UrlBuilder.getCommonParams(localLoginActivity);
      LoginResult localLoginResult = new LoginResult(HttpClient.post(localLoginActivity, str3, "p=" + URLEncoder.encode(str2)));
      if (localLoginResult.status.success)
      {
        UrlBuilder.loginString = localLoginResult.loginString;
        SharedPreferences.Editor localEditor = this.owner.owner.activity.getSharedPreferences("login", 0).edit();
        localEditor.putString("loginstr", localLoginResult.loginString);
        localEditor.putString("username", this.username);
        localEditor.putString("password", "");
        localEditor.commit();
        cn.ralrotra.client3451158.main.startBackgroundChecking(localLoginActivity);
        this.owner.owner.activity.setResult(-1);
        this.owner.owner.activity.finish();
        return;
      }
      LoginActivity.getHandler(this.owner.owner.activity).post(new LoginFailedRunnable(this, localLoginResult));
      return;
    }
    catch (Exception localException)
    {
      LoginActivity.getHandler(this.owner.owner.activity).post(new LoginErrorRunnable(this, localException));
    }
  }
}
