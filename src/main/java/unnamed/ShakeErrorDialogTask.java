package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.CShakeView;

/**
 * Error dialog with a fixed message from resources. Its negative button is handled by
 * ShakeRetryListener.
 */
public final class ShakeErrorDialogTask
  implements Runnable
{
  private CShakeView view;

  public ShakeErrorDialogTask(CShakeView paramCShakeView)
  {
    this.view = paramCShakeView;
  }

  @Override
  public final void run()
  {
    // A failure while showing the dialog is only printed, so no dialog appears.
    try
    {
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(CShakeView.getActivity(this.view));
      localBuilder.setIcon(R.drawable.icon).setTitle(R.string.dialog_title_error);
      localBuilder.setMessage(R.string.shake_nothing).setNegativeButton(R.string.dialog_exit, new ShakeRetryListener(this));
      localBuilder.show();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
