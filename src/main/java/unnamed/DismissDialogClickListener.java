/*
 * Closes the dialog it is attached to when clicked; the order view passed to the constructor is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.WeShopMyOrderView;

public final class DismissDialogClickListener
  implements DialogInterface.OnClickListener
{
  public DismissDialogClickListener(WeShopMyOrderView orderView)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
