package com.google.android.gms.maps.model;

/**
 * Stand-in for the Google Maps SDK (not the real one): a point in degrees.
 */
public final class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		// Stored as given; the real LatLng clamps latitude to ±90 and wraps longitude into
		// -180..180.
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
