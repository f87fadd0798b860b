/*
 * Sets the vibrate checkbox's summary to the on or off string. It saves the new state as the
 * "vibrate" boolean in the same preferences file the other settings listeners use. Returning true
 * lets the checkbox take the value.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3451158.LocalSettingsActivity;
import cn.ralrotra.client3451158.R;

public final class VibratePreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference changed, Object newValue)
  {
    // The cast needs newValue to be a Boolean, which a CheckBoxPreference supplies.
    String summary = true == ((Boolean)newValue).booleanValue() ? this.activity.getString(R.string.summary_on) : this.activity.getString(R.string.summary_off);
    this.preference.setSummary(summary);
    this.activity.getSharedPreferences("cn.ralrotra.client3451158_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean)newValue).booleanValue()).commit();
    return true;
  }
}
