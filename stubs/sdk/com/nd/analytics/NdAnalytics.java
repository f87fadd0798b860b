package com.nd.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the 91 analytics SDK (not the real one): only the session calls the app makes,
 * written to the log.
 */
public final class NdAnalytics {
	public static void onStartSession(Context context) {
		Log.d("NdAnalytics", "session start " + context.getClass().getSimpleName());
	}

	public static void onStopSession(Context context) {
		Log.d("NdAnalytics", "session stop " + context.getClass().getSimpleName());
	}
}
