/*
 * Closes the dialog it is attached to when clicked; the cart view passed to the constructor is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeShopOrderCartView;

public final class CancelDialogClickListener
  implements DialogInterface.OnClickListener
{
  public CancelDialogClickListener(WeShopOrderCartView cartView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
