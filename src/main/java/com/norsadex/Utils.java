package com.norsadex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Utils {

	/**
	 * Opens the app store's page of the publisher's apps.
	 */
	public static void moreApps(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Norsadex")));
	}
}
