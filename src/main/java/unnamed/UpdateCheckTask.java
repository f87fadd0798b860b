/*
 * Asks the server's Update endpoint about a new package and posts the outcome through the option
 * list activity's handler. A successful status posts UpdateSuccessRunnable with a composed message
 * and the result's url. A failed status posts UpdateFailRunnable with the parsed result. Any
 * exception posts UpdateErrorRunnable carrying that exception.
 */
package unnamed;

import cn.ralrotra.client3451158.OptionListActivity;
import cn.ralrotra.client3451158.R;

/**
 * 检查更新的任务
 */
final class UpdateCheckTask implements Runnable
{
    final CheckUpdateListener parent;

    UpdateCheckTask(CheckUpdateListener listener)
    {
        this.parent = listener;
    }

    public final void run()
    {
        try
        {
            OptionListActivity activity = this.parent.adapter.activity;
            String url = UrlBuilder.getBaseUrl(activity, "") + "/utility/Update." + UrlBuilder.extension +
                    '?' + UrlBuilder.getCommonParams(activity);
            UpdateResult result = new UpdateResult(HttpClient.request(activity, url, 0, true, true));
            if (result.status.success)
            {
                // The message has three lines: the update notice with the current-version text,
                // then the package size, then the package date, each label followed by a
                // full-width colon.
                String text = this.parent.adapter.activity.getString(R.string.comm_dialog_text_update) + "：" + this.parent.adapter.activity.getString(R.string.comm_dialog_text_currentVersion)
                        + '\n' + this.parent.adapter.activity.getString(R.string.comm_dialog_text_packageSize) + "：" + result.size
                        + '\n' + this.parent.adapter.activity.getString(R.string.comm_dialog_text_packageDate) + "：" + result.date;
                this.parent.adapter.activity.handler.post(new UpdateSuccessRunnable(this, text, result.url));
            }
            else
                this.parent.adapter.activity.handler.post(new UpdateFailRunnable(this, result));
        }
        catch (Exception e)
        {
            this.parent.adapter.activity.handler.post(new UpdateErrorRunnable(this, e));
        }
    }
}
