package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.ChangeUsernameActivity;
import cn.ralrotra.client3451158.R;

public final class ChangeUsernameLayout extends RelativeLayout
{
  final ChangeUsernameActivity activity;

  public ChangeUsernameLayout(ChangeUsernameActivity paramChangeUsernameActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramChangeUsernameActivity;
    inflate(paramContext, R.layout.change_username, this);
    EditText localEditText1 = (EditText)findViewById(R.id.change_username_new);
    EditText localEditText2 = (EditText)findViewById(R.id.change_username_password);
    ((TextView)findViewById(R.id.change_username_button)).setOnClickListener(new ChangeUsernameClickListener(this, paramChangeUsernameActivity, localEditText1, localEditText2));
    paramChangeUsernameActivity.setTitleText(getResources().getString(R.string.change_username), null);
  }
}
