/*
 * Checks the screen that shows one site in a WebView. openFlightRow() reaches it through home, the
 * flight category and a list tap, then builds OpenLinkActivity from the intent that tap produced.
 * The tests follow a load from the loading indicator to the shown page, then cover an SSL error, a
 * missing network, the back button and the shared ad and session checks.
 */
package com.norsadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenLinkActivityTest {

	/** Taps a row of the flight list and opens the page that the tap asks for. */
	static OpenLinkActivity openFlightRow(int row) throws Exception {
		MainActivity list = MainActivityTest.openCategory(2);
		ListView listView = list.findViewById(R.id.listview_main);
		listView.performItemClick(listView.getAdapter().getView(row, null, listView), row, row);
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(OpenLinkActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(OpenLinkActivity.class, started).setup().get();
	}

	@Test
	public void listTapLoadsTheSiteAndShowsItWhenFinished() throws Exception {
		// Row 1 of the flight list is Yatra.com; row 0 is MakeMyTrip.com, the first site that
		// MainActivityTest checks.
		OpenLinkActivity page = openFlightRow(1);
		assertEquals("Yatra.com", MainActivityTest.title(page));
		WebView web = page.findViewById(R.id.webview_show_news);
		assertEquals("http://www.yatra.com/", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		View loading = page.findViewById(R.id.ll_pbar_loading_webpage_status_wrapper);
		// Until the page finishes, the loading wrapper is shown and the WebView is hidden.
		// Robolectric's WebView never finishes a load itself, so onPageFinished is fired by hand
		// below.
		assertEquals(View.VISIBLE, loading.getVisibility());
		assertEquals(View.GONE, web.getVisibility());
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://www.yatra.com/");
		assertEquals(View.GONE, loading.getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());
	}

	@Test
	public void sslErrorCancelsTheLoad() throws Exception {
		WebView web = openFlightRow(0).findViewById(R.id.webview_show_news);
		// Shadow.newInstanceOf builds a handler without calling its constructor. Because a null
		// SslError is passed, the test also requires the client to cancel without reading the
		// error.
		SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
		shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, null);
		assertTrue(shadowOf(handler).wasCancelCalled());
	}

	@Test
	public void noNetworkShowsToastAndLoadsNothing() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the screen see no connection. The extras are the "name" and
		// "link" pair that a list tap sends, so the screen is built directly without the list.
		shadowOf(cm).setActiveNetworkInfo(null);
		OpenLinkActivity page = Robolectric.buildActivity(OpenLinkActivity.class,
				new Intent().putExtra("name", "Expedia").putExtra("link", "http://www.expedia.co.in/Flights")).setup().get();
		assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
		// The toast alone is not enough: the WebView must also have been given no URL at all.
		assertNull(shadowOf((WebView) page.findViewById(R.id.webview_show_news)).getLastLoadedUrl());
	}

	@Test
	public void backFinishes() throws Exception {
		OpenLinkActivity page = openFlightRow(0);
		page.findViewById(R.id.rl_goback_news).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void bannerAdsAndSessions() {
		MainActivityTest.assertAdsAndSessions(OpenLinkActivity.class);
	}
}
