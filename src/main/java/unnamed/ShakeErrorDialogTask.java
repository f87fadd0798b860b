/*
 * Runs on the UI thread to tell the user that a shake found nothing. It shows an error dialog with
 * the shake_nothing message and one negative button labelled dialog_exit, which ShakeRetryListener
 * handles.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CShakeView;

public final class ShakeErrorDialogTask
  implements Runnable
{
  private CShakeView view;

  public ShakeErrorDialogTask(CShakeView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // A failure to build or show the dialog is printed and otherwise ignored.
    try
    {
      AlertDialog.Builder builder = new AlertDialog.Builder(CShakeView.getActivity(this.view));
      builder.setIcon(R.drawable.icon).setTitle(R.string.dialog_title_error);
      builder.setMessage(R.string.shake_nothing).setNegativeButton(R.string.dialog_exit, new ShakeRetryListener(this));
      builder.show();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
