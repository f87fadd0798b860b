/*
 * Builds the change-username screen. It inflates its layout and gives the new-name and password
 * fields to a ChangeUsernameClickListener on the submit button. It then sets the activity title.
 * The package-visible activity field lets the listeners created here reach the activity.
 */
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

  public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.change_username, this);
    EditText nameField = (EditText)findViewById(R.id.change_username_new);
    EditText passwordField = (EditText)findViewById(R.id.change_username_password);
    ((TextView)findViewById(R.id.change_username_button)).setOnClickListener(new ChangeUsernameClickListener(this, activity, nameField, passwordField));
    activity.setTitleText(getResources().getString(R.string.change_username), null);
  }
}
