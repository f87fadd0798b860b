package cn.ralrotra.client3451158;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The local settings of background notification, stored in the app's default preferences:
 * "bgnotification" (starts or stops the checking service), "vibrate", the hour window
 * "starttime"-"endtime", and the check "interval" in milliseconds.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public String[] intervalNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalNames = getResources().getStringArray(R.array.interval_names);
		getPreferenceManager().setSharedPreferencesName("cn.ralrotra.client3451158_preferences");
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);

		CheckBoxPreference background = new CheckBoxPreference(this);
		background.setKey("bgnotification");
		background.setTitle(R.string.setting_bgnotification);
		background.setDefaultValue(getString(R.string.bgnotification_default).equals("1"));
		screen.addPreference(background);
		background.setSummary(getString(background.isChecked() ? R.string.summary_on : R.string.summary_off));
		background.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, background));

		CheckBoxPreference vibrate = new CheckBoxPreference(this);
		vibrate.setKey("vibrate");
		vibrate.setTitle(R.string.setting_vibrate);
		vibrate.setDefaultValue(false);
		screen.addPreference(vibrate);
		vibrate.setSummary(getString(vibrate.isChecked() ? R.string.summary_on : R.string.summary_off));
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

		String[] hours = new String[24];
		for (int i = 0; i < 24; i++)
			hours[i] = String.valueOf(i);
		ListPreference start = hourPreference(screen, "starttime", R.string.setting_starttime, hours, "7");
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = hourPreference(screen, "endtime", R.string.setting_endtime, hours, "20");
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));

		ListPreference interval = new ListPreference(this);
		interval.setKey("interval");
		interval.setTitle(R.string.setting_interval);
		interval.setDialogTitle(R.string.setting_interval);
		interval.setEntries(intervalNames);
		interval.setEntryValues(intervalValues);
		interval.setDefaultValue("21600000");
		screen.addPreference(interval);
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
	}

	private ListPreference hourPreference(PreferenceScreen screen, String key, int title, String[] hours, String value) {
		ListPreference preference = new ListPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setDialogTitle(title);
		preference.setEntries(hours);
		preference.setEntryValues(hours);
		preference.setDefaultValue(value);
		screen.addPreference(preference);
		preference.setSummary(preference.getValue() + getString(R.string.hour_suffix));
		return preference;
	}
}
