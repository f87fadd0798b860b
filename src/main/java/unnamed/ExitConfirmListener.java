package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.MyApplication;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private HtmlModeBackListener parent;

  ExitConfirmListener(HtmlModeBackListener paramBackButtonListener)
  {
    this.parent = paramBackButtonListener;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.parent.owner.owner.activity.setResult(-1);
    MyApplication.instance.exit();
    System.exit(0);
  }
}
