package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (not the real one): a position fix.
 */
public class BDLocation {
	private final double latitude;
	private final double longitude;

	public BDLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return 30f;
	}

	public float getDerect() {
		return 0f;
	}
}
