package com.meldaza.ringtonesg.LifeCycle;

import android.app.Activity;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * Base activity of the app: reports every start and stop to the analytics tracker.
 */
public class LifeCycle extends Activity {

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}
}
