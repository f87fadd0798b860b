package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client3451158.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRequestTask
  implements Runnable
{
  final ChangePasswordClickListener owner;

  ChangePasswordRequestTask(ChangePasswordClickListener paramChangePasswordClickListener)
  {
    this.owner = paramChangePasswordClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      String str1 = this.owner.oldPasswordField.getText().toString();
      String str2 = this.owner.newPasswordField.getText().toString();
      ChangePasswordActivity localChangePasswordActivity = this.owner.owner.activity;
      String str3 = UrlBuilder.getBaseUrl(localChangePasswordActivity, "") + "/passport/UserPswEdit." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(localChangePasswordActivity);
      PasswordEditResult localPasswordEditResult = new PasswordEditResult(HttpClient.post(localChangePasswordActivity, str3, "OldPassWord=" + URLEncoder.encode(str1) + "&NewPassWord=" + URLEncoder.encode(str2)));
      String str4 = localPasswordEditResult.status.message;
      ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordMessageRunnable(this, str4));
      if (localPasswordEditResult.status.success)
      {
        SharedPreferences.Editor localEditor = this.owner.owner.activity.getSharedPreferences("login", 0).edit();
        localEditor.putString("password", "");
        localEditor.commit();
        this.owner.owner.activity.finish();
      }
    }
    catch (Exception localException)
    {
      ChangePasswordActivity.getHandler(this.owner.owner.activity).post(new PasswordErrorRunnable(this, localException));
    }
  }
}
