// Stand-in for the analytics service's EasyTracker: one Tracker that logs hits instead of
// sending them, and a log line when an activity starts or stops.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
	private static final EasyTracker INSTANCE = new EasyTracker();
	private final Tracker tracker = new Tracker();

	public static EasyTracker getInstance() {
		return INSTANCE;
	}

	public void setContext(Context context) {
	}

	public Tracker getTracker() {
		return tracker;
	}

	public void activityStart(Activity activity) {
		Log.i(Tracker.TAG, "activityStart " + activity.getLocalClassName());
	}

	public void activityStop(Activity activity) {
		Log.i(Tracker.TAG, "activityStop " + activity.getLocalClassName());
	}
}
