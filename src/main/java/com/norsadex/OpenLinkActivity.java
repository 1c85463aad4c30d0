/*
 * Shows one site in a WebView with JavaScript on, plus a banner ad; the site's title and URL
 * arrive as the "name" and "link" extras. The page is loaded only when an active, connected
 * network is found; otherwise a toast is shown and webview stays null. CustomWebViewClient hides
 * the loading wrapper ll_pbar and shows the WebView once a page finishes. The lifecycle methods
 * match MainActivity: analytics sessions open in onStart and close in onStop, and ad events are
 * forwarded.
 */
package com.norsadex;

import ly.count.android.api.Countly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.startapp.android.publish.StartAppAd;

public class OpenLinkActivity extends Activity {
	private WebView webview;
	private AdView adView;
	private LinearLayout ll_pbar;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_link);

		Intent intent = getIntent();

		TextView tv_titleBar = (TextView) findViewById(R.id.txtvw_title_bar_link);
		tv_titleBar.setText(intent.getStringExtra("name"));

		ll_pbar = (LinearLayout) findViewById(R.id.ll_pbar_loading_webpage_status_wrapper);

		// When this returns false the WebView is never configured or loaded, so onPageFinished
		// never fires and this code does not hide the loading wrapper.
		if (isConnectedToInternet(getApplicationContext())) {
			webview = (WebView) findViewById(R.id.webview_show_news);
			webview.getSettings().setJavaScriptEnabled(true);
			webview.setWebViewClient(new CustomWebViewClient());

			webview.loadUrl(intent.getStringExtra("link"));
		} else {
			Toast.makeText(getApplicationContext(),
					"Please Connect to Internet", Toast.LENGTH_LONG).show();
		}

		// Admob
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		LinearLayout ll_addView = (LinearLayout) findViewById(R.id.admob_view_main);
		ll_addView.addView(adView);
		adView.loadAd(new AdRequest());
		
		
		Countly.sharedInstance().init(this, "http://analytics.braveno.com", "YOUR_COUNTLY_APP_KEY");
	}

	@Override
	protected void onStart() {
		super.onStart();

		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");

		FlurryAgent.onPageView();

		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogLevel(Log.VERBOSE);
		Countly.sharedInstance().onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
		Countly.sharedInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// StartAppAd
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onBackPressed() {
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	private class CustomWebViewClient extends WebViewClient {
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// Cancels the load on any certificate error instead of proceeding, so such pages are
			// not shown.
			handler.cancel();
		}

		/**
		 * Runs for each finished page, including later navigations inside the WebView; hiding a
		 * view that is already hidden has no further effect.
		 */
		@Override
		public void onPageFinished(WebView webView, String url) {
			// hide progress bar
			ll_pbar.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
		}

		/**
		 * Returning the default value, false, lets the WebView load tapped links itself rather
		 * than handing them to another app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onLoadResource(WebView view, String url) {
		}
	}

	// Check connectivity
	private boolean isConnectedToInternet(Context con_context) {
		// Connected only when an active network exists and reports isConnected; with no active
		// network, getActiveNetworkInfo returns null and the result stays false.
		boolean is_net_connected = false;

		ConnectivityManager cm = (ConnectivityManager) con_context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null && ni.isConnected())
			is_net_connected = true;

		return is_net_connected;
	}

	public void onViewClick(View v) {
		int res_id = v.getId();

		switch (res_id) {
		case R.id.rl_goback_news:
			finish();
			break;
		}
	}

}
