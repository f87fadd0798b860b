/*
 * Builds the change-password screen. It inflates its layout and gives the old and new password
 * fields to a ChangePasswordClickListener on the submit button. It then sets the activity title.
 * ChangePasswordRequestTask reaches the activity through this layout's package-visible activity
 * field.
 */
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

  public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.change_password, this);
    EditText oldPasswordField = (EditText)findViewById(R.id.change_password_old);
    EditText newPasswordField = (EditText)findViewById(R.id.change_password_new);
    ((TextView)findViewById(R.id.change_password_button)).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordField, newPasswordField));
    activity.setTitleText(getResources().getString(R.string.change_password), null);
  }
}
