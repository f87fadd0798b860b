/*
 * Opens the screen matching the tapped row of the account list: 0 is change username, 1 is change
 * password, 2 is login and 3 is user info. Every intent started here carries the extra "isExtends"
 * set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3451158.ChangePasswordActivity;
import cn.ralrotra.client3451158.ChangeUsernameActivity;
import cn.ralrotra.client3451158.LoginActivity;
import cn.ralrotra.client3451158.ManageAccountActivity;
import cn.ralrotra.client3451158.UserInfoActivity;

final class ManageAccountItemClickListener
  implements AdapterView.OnItemClickListener
{
  private ManageAccountLayout owner;

  ManageAccountItemClickListener(ManageAccountLayout layout, ManageAccountActivity activity)
  {
    this.owner = layout;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    // These positions must match the order of the label array in ManageAccountLayout; reordering
    // one without the other opens the wrong screen.
    switch (position)
    {
    case 0:
      intent.setClass(this.owner.activity, ChangeUsernameActivity.class);
      break;
    case 1:
      intent.setClass(this.owner.activity, ChangePasswordActivity.class);
      break;
    case 2:
      intent.setClass(this.owner.activity, LoginActivity.class);
      break;
    case 3:
      intent.setClass(this.owner.activity, UserInfoActivity.class);
      break;
    default:
      break;
    }
    intent.putExtra("isExtends", true);
    this.owner.activity.startActivity(intent);
  }
}
