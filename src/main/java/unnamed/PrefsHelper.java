package unnamed;

import android.content.SharedPreferences;

/**
 * Writes single preference values and commits each at once.
 */
public final class PrefsHelper {
	private SharedPreferences prefs;

	public PrefsHelper(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void put(String key, String value) {
		// Each call commits on its own, so the value is written before the call returns.
		prefs.edit().putString(key, value).commit();
	}

	public void put(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
