package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3451158.CheckNewService;
import cn.ralrotra.client3451158.LocalSettingsActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public BackgroundNotificationListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramCheckBoxPreference;
  }

  @Override
  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.ralrotra.client3451158_preferences", 0).edit();
    if (true == ((Boolean)paramObject).booleanValue())
    {
      if (this.activity.getString(R.string.comm_type).equals("http"))
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(R.string.comm_type).equals("socket"))
        this.activity.startService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(R.string.summary_on));
      localEditor.putBoolean("bgnotification", true);
      localEditor.commit();
    }
    else
    {
      if (this.activity.getString(R.string.comm_type).equals("http"))
        this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(R.string.comm_type).equals("socket"))
        this.activity.stopService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(R.string.summary_off));
      localEditor.putBoolean("bgnotification", false);
      localEditor.commit();
    }
    return true;
  }
}
