package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity paramChangePasswordActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangePasswordActivity;
    inflate(paramContext, 2130903063, this);
    EditText localEditText1 = (EditText)findViewById(2131361880);
    EditText localEditText2 = (EditText)findViewById(2131361881);
    ((TextView)findViewById(2131361882)).setOnClickListener(new ChangePasswordClickListener(this, paramChangePasswordActivity, localEditText1, localEditText2));
    paramChangePasswordActivity.setTitleText(getResources().getString(2131165350), null);
  }
}
