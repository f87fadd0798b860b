/*
 * Handles the change-password button. Each click starts a new thread running
 * ChangePasswordRequestTask, which reads the two password fields held here.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3451158.ChangePasswordActivity;

final class ChangePasswordClickListener
  implements View.OnClickListener
{
  final ChangePasswordLayout owner;
  final EditText oldPasswordField;
  final EditText newPasswordField;

  ChangePasswordClickListener(ChangePasswordLayout owner, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField)
  {
    this.owner = owner;
    this.oldPasswordField = oldPasswordField;
    this.newPasswordField = newPasswordField;
  }

  @Override
  public final void onClick(View v)
  {
    // The request runs off the UI thread, and repeated clicks each start another request.
    new Thread(new ChangePasswordRequestTask(this)).start();
  }
}
