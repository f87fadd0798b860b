/*
 * Reacts to the background-notification checkbox. Turning it on starts a service and turning it
 * off stops it. The comm_type string resource picks the service: "http" selects CheckNewService
 * and "socket" selects TuisongService, while any other value starts or stops neither. In every
 * case the checkbox summary is updated and the choice is stored as the "bgnotification" boolean.
 */
package unnamed;

import android.content.Context;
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

  public BackgroundNotificationListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue)
  {
    // This is the same preferences file that the start-time, end-time and vibrate listeners write,
    // so all local settings stay together.
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client3451158_preferences", Context.MODE_PRIVATE).edit();
    if (true == ((Boolean)newValue).booleanValue())
    {
      if (this.activity.getString(R.string.comm_type).equals("http"))
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(R.string.comm_type).equals("socket"))
        this.activity.startService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(R.string.summary_on));
      editor.putBoolean("bgnotification", true);
      editor.commit();
    }
    else
    {
      if (this.activity.getString(R.string.comm_type).equals("http"))
        this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(R.string.comm_type).equals("socket"))
        this.activity.stopService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(R.string.summary_off));
      editor.putBoolean("bgnotification", false);
      editor.commit();
    }
    // Returning true lets the checkbox accept the new value.
    return true;
  }
}
