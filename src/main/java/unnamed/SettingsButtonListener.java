/*
 * Click handler for the settings button in the option list: each click starts
 * LocalSettingsActivity from the activity held by the adapter passed to the constructor.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.LocalSettingsActivity;

/**
 * 点击设置按钮的监听类
 */
final class SettingsButtonListener implements View.OnClickListener
{
    private OptionListAdapter host;

    SettingsButtonListener(OptionListAdapter adapter)
    {
        this.host = adapter;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(this.host.activity, LocalSettingsActivity.class);
        this.host.activity.startActivity(intent);
    }
}
