package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the Baidu location SDK (not the real one): while started, a request reports the
 * set position (latitude, longitude) to the listeners on the main thread.
 */
public class LocationClient {
	public static double latitude = 30.2592;
	public static double longitude = 120.1297;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public int requestLocation() {
		if (!started)
			return 1;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				for (BDLocationListener listener : listeners)
					listener.onReceiveLocation(new BDLocation(latitude, longitude));
			}
		});
		return 0;
	}
}
