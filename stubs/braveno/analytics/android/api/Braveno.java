/*
 * Stand-in for the Braveno analytics SDK, which is not rebuilt here: it sends nothing and only
 * logs each call under the tag "Braveno".
 */
package braveno.analytics.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class Braveno {
	private static final String TAG = "Braveno";
	private static final Braveno instance = new Braveno();

	public static Braveno sharedInstance() {
		return instance;
	}

	public void init(Context context, String serverUrl, String appKey) {
		Log.d(TAG, "init " + serverUrl + " " + appKey);
	}

	public void onStart() {
		Log.d(TAG, "onStart");
	}

	public void onStop() {
		Log.d(TAG, "onStop");
	}

	public void recordEvent(String key, Map<String, String> segmentation, int count) {
		Log.d(TAG, "recordEvent " + key + " " + segmentation + " " + count);
	}
}
