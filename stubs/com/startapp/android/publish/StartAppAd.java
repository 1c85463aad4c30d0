/*
 * Stand-in for the StartApp ad SDK, which is not rebuilt here: it shows no ad and only logs each
 * call under the tag "StartAppAd". The constructor runs before the activity has a context, so it
 * does not touch it.
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd {
	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	public static void init(Activity activity, String devId, String appId) {
		Log.d(TAG, "init " + devId + " " + appId);
	}

	public void onResume() {
		Log.d(TAG, "onResume");
	}

	public void onPause() {
		Log.d(TAG, "onPause");
	}

	public void onBackPressed() {
		Log.d(TAG, "onBackPressed");
	}
}
