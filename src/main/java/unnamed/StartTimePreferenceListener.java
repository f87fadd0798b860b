package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3451158.LocalSettingsActivity;
import cn.ralrotra.client3451158.R;

public final class StartTimePreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public StartTimePreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramListPreference;
  }

  @Override
  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    this.preference.setSummary((String)paramObject + this.activity.getString(R.string.hour_suffix));
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.ralrotra.client3451158_preferences", 0).edit();
    localEditor.putString("starttime", (String)paramObject);
    localEditor.commit();
    return true;
  }
}
