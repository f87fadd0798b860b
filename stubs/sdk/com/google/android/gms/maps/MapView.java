package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Maps SDK (not the real one): a plain view holding its GoogleMap.
 */
public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
		// A flat color stands in for the map tiles the real view draws.
		setBackgroundColor(Color.rgb(0xE0, 0xE8, 0xF0));
	}

	public GoogleMap getMap() {
		return map;
	}
}
