package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK (not the real one): the map's centre and zoom level (no motion:
 * animateTo moves at once and then sends its message).
 */
public class MapController {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
		mapView.requestLayout();
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
		mapView.requestLayout();
	}

	public void enableClick(boolean enabled) {
	}

	public void animateTo(GeoPoint point, Message message) {
		setCenter(point);
		if (message != null)
			message.sendToTarget();
	}
}
