/*
 * Reacts to a change of the check-interval list preference. It finds the new value among the
 * activity's interval values to show the matching name as the summary. It saves the raw value
 * under "interval" in the named preference file. When the comm_type string resource is "http", it
 * restarts CheckNewService by stopping and starting it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3451158.CheckNewService;
import cn.ralrotra.client3451158.LocalSettingsActivity;
import cn.ralrotra.client3451158.R;

/**
 * 设置的时间改变的监听器
 */
public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity = null;
    private ListPreference preference = null;

    public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference)
    {
        this.activity = activity;
        this.preference = preference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object newValue)
    {
        // Only the first three values are compared; if none matches, i ends at 3, so the summary
        // reads intervalNames[3].
        int i = 0;
        // 找到新值在取值列表中的位置
        while (i < 3 && !this.activity.intervalValues[i].equals(newValue))
            i++;
        this.preference.setSummary(this.activity.intervalNames[i]);
        SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client3451158_preferences", Context.MODE_PRIVATE).edit();
        editor.putString("interval", (String)newValue);
        editor.commit();
        // 如果是http方式的话就要重新启动服务
        if (this.activity.getString(R.string.comm_type).equals("http"))
        {
            this.activity.stopService(new Intent(this.activity, CheckNewService.class));
            this.activity.startService(new Intent(this.activity, CheckNewService.class));
        }
        // Returning true lets the preference store the new value as well.
        return true;
    }
}
