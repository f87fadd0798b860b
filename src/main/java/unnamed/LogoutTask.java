/*
 * Calls the server's logout endpoint on the thread started by LogoutConfirmListener and reads only
 * the StatusInfo object of the reply. A successful status posts LogoutSuccessTask. A false status
 * or any exception, including a missing StatusInfo, posts LogoutFailTask through the option list
 * activity's handler.
 */
package unnamed;

import cn.ralrotra.client3451158.OptionListActivity;

/**
 * 登出的任务
 */
final class LogoutTask implements Runnable
{
    final LogoutConfirmListener parent;

    LogoutTask(LogoutConfirmListener listener)
    {
        this.parent = listener;
    }

    public final void run()
    {
        try
        {
            OptionListActivity activity = parent.parent.adapter.activity;
            // The suffix comes from UrlBuilder.extension, and the '?' is followed directly by the
            // common parameters.
            String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/login/WsUserLogout." + UrlBuilder.extension +
                    '?' + UrlBuilder.getCommonParams(activity);
            if (new ResponseStatus(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo")).success)
                this.parent.parent.adapter.activity.handler.post(new LogoutSuccessTask(this));
            else
                this.parent.parent.adapter.activity.handler.post(new LogoutFailTask(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.parent.parent.adapter.activity.handler.post(new LogoutFailTask(this));
        }
    }
}
