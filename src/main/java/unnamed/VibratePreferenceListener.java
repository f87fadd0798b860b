package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3451158.LocalSettingsActivity;
import cn.ralrotra.client3451158.R;

public final class VibratePreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public VibratePreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramCheckBoxPreference;
  }

  @Override
  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    String str = true == ((Boolean)paramObject).booleanValue() ? this.activity.getString(R.string.summary_on) : this.activity.getString(R.string.summary_off);
    this.preference.setSummary(str);
    this.activity.getSharedPreferences("cn.ralrotra.client3451158_preferences", 0).edit().putBoolean("vibrate", ((Boolean)paramObject).booleanValue()).commit();
    return true;
  }
}
