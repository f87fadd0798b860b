package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK (not the real one): markers drawn with one picture; a tap on the
 * map (onTap(GeoPoint, MapView)) within 24 px of a marker is a tap on that marker (onTap(int)).
 */
public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
	final Drawable marker;
	final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(List<T> list) {
		items.addAll(list);
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.getProjection().toPixels(point, null);
		for (int i = 0; i < items.size(); i++) {
			Point at = mapView.getProjection().toPixels(items.get(i).getPoint(), null);
			if (Math.abs(at.x - tap.x) <= 24 && Math.abs(at.y - tap.y) <= 24)
				return onTap(i);
		}
		return false;
	}
}
