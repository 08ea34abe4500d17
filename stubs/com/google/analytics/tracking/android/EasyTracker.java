// Stand-in for the Google Analytics v2 SDK's EasyTracker, which no registry here serves: it sends
// nothing and logs what it would report. Only the members that the app calls.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
	private static final EasyTracker INSTANCE = new EasyTracker();
	private static final Tracker TRACKER = new Tracker();

	public static EasyTracker getInstance() {
		return INSTANCE;
	}

	public static Tracker getTracker() {
		return TRACKER;
	}

	public void setContext(Context context) {
		// Nothing is sent, so the stand-in needs no context.
	}

	public void activityStart(Activity activity) {
		Log.i(Tracker.TAG, "activityStart " + activity.getClass().getName());
	}

	public void activityStop(Activity activity) {
		Log.i(Tracker.TAG, "activityStop " + activity.getClass().getName());
	}
}
