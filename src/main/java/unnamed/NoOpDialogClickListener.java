/*
 * A dialog button listener with an empty body, so pressing the button runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.BaseActivity;

public final class NoOpDialogClickListener
  implements DialogInterface.OnClickListener
{
  public NoOpDialogClickListener(BaseActivity activity)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
