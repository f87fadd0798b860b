/*
 * Positive-button handler of the logout confirmation dialog. It shows the option list's progress
 * dialog, then starts a new thread running LogoutTask, which posts the outcome back to the screen.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3451158.OptionListActivity;

/**
 * 登出提示对话框里点击确定的监听
 */
final class LogoutConfirmListener
        implements DialogInterface.OnClickListener
{
    final LogoutRowClickListener parent;

    LogoutConfirmListener(LogoutRowClickListener holder)
    {
        this.parent = holder;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        OptionListActivity.getProgressDialog(this.parent.adapter.activity).show();
        new Thread(new LogoutTask(this)).start();
    }
}
