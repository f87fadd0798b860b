/*
 * Posted by LogoutTask after the server confirms logout. It reaches the option list activity
 * through LogoutTask, LogoutConfirmListener, LogoutRowClickListener and the adapter, in that
 * order.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3451158.MyApplication;
import cn.ralrotra.client3451158.OptionListActivity;
import cn.ralrotra.client3451158.R;

/**
 * 登出成功的任务
 */
final class LogoutSuccessTask implements java.lang.Runnable
{
    private LogoutTask parent;

    LogoutSuccessTask(LogoutTask task)
    {
        this.parent = task;
    }

    /**
     * Runs on the UI thread. Clears the shop token, returns result code 10099 with
     * "isFromUserInfo", then closes the screen.
     */
    public final void run()
    {
        MyApplication.token = "";
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", this.parent.parent.parent.adapter.activity.isFromUserInfo);
        this.parent.parent.parent.adapter.activity.setResult(10099, intent);
        Toast.makeText(this.parent.parent.parent.adapter.activity, this.parent.parent.parent.adapter.activity.getString(R.string.optionActivity_alert_logoutSucces), Toast.LENGTH_SHORT).show();
        // finish() only schedules closing the activity, so dismissing the progress dialog right
        // after it, in the same call, still runs while the activity exists.
        this.parent.parent.parent.adapter.activity.finish();
        OptionListActivity.getProgressDialog(this.parent.parent.parent.adapter.activity).dismiss();
    }
}
