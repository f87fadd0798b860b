/*
 * Posted by LogoutTask when logout fails or throws. It reaches the option list activity through
 * the listener chain, shows the logout-failed toast and then dismisses the progress dialog.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.OptionListActivity;
import cn.ralrotra.client3451158.R;

/**
 * 登出失败的任务
 */
final class LogoutFailTask implements java.lang.Runnable
{
    private LogoutTask parent;

    LogoutFailTask(LogoutTask task)
    {
        this.parent = task;
    }

    public final void run()
    {
        Toast.makeText(this.parent.parent.parent.adapter.activity, this.parent.parent.parent.adapter.activity.getString(R.string.optionActivity_alert_logoutFail), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(this.parent.parent.parent.adapter.activity).dismiss();
    }
}
