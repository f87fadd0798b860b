package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (not the real one): where the device is.
 */
public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
