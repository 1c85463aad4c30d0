/*
 * Stand-in for the Flurry analytics SDK, which is not rebuilt here: it sends nothing and only
 * logs each call under the tag "FlurryAgent".
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey) {
		Log.d(TAG, "onStartSession " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.d(TAG, "onEndSession");
	}

	public static void onPageView() {
		Log.d(TAG, "onPageView");
	}

	public static void setLogEnabled(boolean enabled) {
		Log.d(TAG, "setLogEnabled " + enabled);
	}

	public static void setLogLevel(int level) {
		Log.d(TAG, "setLogLevel " + level);
	}
}
