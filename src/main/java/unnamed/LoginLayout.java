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

  public LoginLayout(LoginActivity paramLoginActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramLoginActivity;
    inflate(paramContext, R.layout.login, this);
    EditText localEditText1 = (EditText)findViewById(R.id.login_username);
    EditText localEditText2 = (EditText)findViewById(R.id.login_password);
    ((TextView)findViewById(R.id.login_button)).setOnClickListener(new LoginClickListener(this, paramLoginActivity, localEditText1, localEditText2));
    paramLoginActivity.setTitleText(getResources().getString(R.string.login_title), null);
  }
}
