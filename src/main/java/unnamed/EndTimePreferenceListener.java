/*
 * Shows the chosen end hour followed by the hour_suffix string as the list preference's summary.
 * It saves the raw value as the "endtime" string in the shared settings file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3451158.LocalSettingsActivity;
import cn.ralrotra.client3451158.R;

public final class EndTimePreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference)
  {
    this.activity = activity;
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference changedPreference, Object newValue)
  {
    this.preference.setSummary((String)newValue + this.activity.getString(R.string.hour_suffix));
    SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.ralrotra.client3451158_preferences", Context.MODE_PRIVATE).edit();
    // Stored as text exactly as the list supplied it, with no conversion to a number.
    editor.putString("endtime", (String)newValue);
    editor.commit();
    // True lets the list preference accept the new value.
    return true;
  }
}
