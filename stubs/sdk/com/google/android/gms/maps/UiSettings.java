package com.google.android.gms.maps;

/**
 * Stand-in for the Google Maps SDK (not the real one): the map's controls.
 */
public final class UiSettings {
	boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		// Only stored; no compass is drawn, unlike the real SDK.
		compassEnabled = enabled;
	}
}
