/*
 * Stand-in for the AdMob banner view, which is not rebuilt here: an empty View that fetches and
 * shows no ad and only logs each call under the tag "AdView".
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private static final String TAG = "AdView";

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		Log.d(TAG, "new " + adSize + " " + adUnitId);
	}

	public void loadAd(AdRequest request) {
		Log.d(TAG, "loadAd");
	}

	public void destroy() {
		Log.d(TAG, "destroy");
	}
}
