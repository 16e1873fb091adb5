// Stand-in for the analytics service's Tracker: each event hit is written to the log.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
	static final String TAG = "Tracker";

	public void trackEvent(String category, String action, String label, Long value) {
		Log.i(TAG, category + " | " + action + " | " + label + " | " + value);
	}
}
