/*
 * Handles the install-referrer broadcast. The referrer string is URL-decoded and split into
 * key/value pairs, and the whitelisted keys in EXPECTED_PARAMETERS are sent as the segmentation of
 * an "install" event. storeReferralParams and retrieveReferralParams save and read the same
 * whitelisted keys in the private preferences file ReferralParamsFile.
 */
package ly.count.android.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ReferralReceiver extends BroadcastReceiver {
	private static final String PREFS_FILE_NAME = "ReferralParamsFile";
	private static final String[] EXPECTED_PARAMETERS = new String[]{
			"utm_source", "utm_medium", "utm_term", "utm_content", "utm_campaign", "pid", "clickid", "af_siteid",
			"android_id", "c", "idfa", "mac"
	};

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("Countly", "onReceive -> about to fire it");
		try {
			final Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// Forces the extras to be unparcelled so malformed data throws here.
				bundle.containsKey(null);
			}
		} catch (Exception e) {
			// Any failure while reading the extras drops the broadcast without recording anything.
			return;
		}

		Map<String, String> referralParams = new HashMap<String, String>();
		// Only this action is handled; any other action reaches no further code.
		if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {
			String referrer = intent.getStringExtra("referrer");
			if (referrer == null || referrer.length() == 0) {
				return; // no referral data
			}

			String decoded;
			try {
				decoded = URLDecoder.decode(referrer, "UTF-8");
			} catch (UnsupportedEncodingException | IllegalArgumentException e) {
				// A malformed escape such as "%2" drops the referrer, and nothing is recorded.
				return;
			}

			// Pairs are split after decoding: for "a=1&b&c=2" the map gets a→1 and c→2, and "b" is
			// skipped for lacking a value, as is "a=", since split drops trailing empty strings. A
			// pair like "k=v=w" keeps only "v".
			for (String eachPair: decoded.split("&")) {
				String[] pair = eachPair.split("=");
				if (pair.length < 2) {
					continue;
				}
				referralParams.put(pair[0], pair[1]);
			}
			recordReferralParams(context, referralParams);
		}
	}

	public static void storeReferralParams(Context context, Map<String, String> referralParams) {
		SharedPreferences storage = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = storage.edit();
		// Only whitelisted keys are written; keys missing from the map keep whatever value was
		// stored before, and commit writes synchronously.
		for (String str : EXPECTED_PARAMETERS) {
			String tmp = referralParams.get(str);
			if (tmp != null) {
				editor.putString(str, tmp);
			}
		}
		editor.commit();
	}

	public static void recordReferralParams(Context context, Map<String, String> referralParams) {
		HashMap<String, String> segmentation = new HashMap<String, String>();
		// All other keys are dropped, so even an empty segmentation is still recorded as one
		// install event.
		for (String str : EXPECTED_PARAMETERS) {
			String tmp = referralParams.get(str);
			if (tmp != null) {
				segmentation.put(str, tmp);
			}
		}
		Log.d("Countly", "recordReferralParams -> about to fire it");
		Countly.sharedInstance().recordEvent("install", segmentation, 1);
	}

	public static Map<String, String> retrieveReferralParams(Context context) {
		HashMap<String, String> referralParams = new HashMap<String, String>();
		SharedPreferences storage = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		// Reads back the same key set; a key that was never stored is left out, so the map is
		// empty when nothing was saved.
		for (String key : EXPECTED_PARAMETERS) {
			String tmp = storage.getString(key, null);
			if (tmp != null) {
				referralParams.put(key, tmp);
			}
		}
		return referralParams;
	}
}
