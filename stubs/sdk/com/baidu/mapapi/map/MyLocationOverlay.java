package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK (not the real one): the device's place on the map, with or
 * without a compass.
 */
public class MyLocationOverlay extends Overlay {
	LocationData data;
	boolean compass;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}
}
