package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Maps SDK (not the real one): no tiles; it keeps the markers, the camera
 * and the my-location switch.
 */
public final class GoogleMap {
	private final UiSettings uiSettings = new UiSettings();
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private boolean myLocationEnabled;
	private LatLng cameraTarget;
	private float cameraZoom;

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/**
	 * No permission check here; the real SDK throws a SecurityException without location
	 * permission.
	 */
	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	public List<MarkerOptions> getMarkers() {
		return markers;
	}

	public void moveCamera(CameraUpdate update) {
		cameraTarget = update.target;
		cameraZoom = update.zoom;
	}

	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public LatLng getCameraTarget() {
		return cameraTarget;
	}
}
