package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.ChangePasswordActivity;
import cn.ralrotra.client3451158.R;

public final class ChangePasswordLayout extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity paramChangePasswordActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangePasswordActivity;
    inflate(paramContext, R.layout.change_password, this);
    EditText localEditText1 = (EditText)findViewById(R.id.change_password_old);
    EditText localEditText2 = (EditText)findViewById(R.id.change_password_new);
    ((TextView)findViewById(R.id.change_password_button)).setOnClickListener(new ChangePasswordClickListener(this, paramChangePasswordActivity, localEditText1, localEditText2));
    paramChangePasswordActivity.setTitleText(getResources().getString(R.string.change_password), null);
  }
}
