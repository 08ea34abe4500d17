// Stand-in for the Google Analytics v2 SDK's Tracker: it sends nothing and logs each event that
// it would report.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
	static final String TAG = "GAV2";

	public void trackEvent(String category, String action, String label, Long value) {
		Log.i(TAG, "trackEvent " + category + ", " + action + ", " + label + ", " + value);
	}
}
