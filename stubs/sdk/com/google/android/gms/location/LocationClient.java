package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

/**
 * Stand-in for Google Play services' location client (not the real one): once connected, its last
 * location is the set position (latitude, longitude).
 */
public class LocationClient {
	public static double latitude = 30.2592;
	public static double longitude = 120.1297;
	private boolean connected;

	public LocationClient(Context context) {
	}

	/**
	 * Connects at once and calls nothing back, unlike the real client, which connects
	 * asynchronously.
	 */
	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public Location getLastLocation() {
		Location location = new Location("stand-in");
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}
}
