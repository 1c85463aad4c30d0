/*
 * Drives the category list screen. openCategory() launches home, taps a grid cell and rebuilds
 * MainActivity from the intent that tap asked for. title() and siteName() read the title bar and
 * one list row. Tests cover each category's title, row count and first site, the fallback when no
 * category is given, the back and more-apps buttons, and the ad and analytics calls read back from
 * the debug log. OpenLinkActivityTest reuses openCategory(), title() and assertAdsAndSessions().
 */
package com.norsadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import ly.count.android.api.Countly;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static MainActivity openCategory(int position) throws Exception {
		Activity home = HomeGridTest.launch();
		GridView grid = home.findViewById(R.id.gridvw_main);
		// The grid's click listener is invoked directly with a freshly built cell view, so no
		// touch events or layout are needed.
		grid.performItemClick(HomeGridTest.gridItem(grid, position), position, position);
		// Robolectric only records the intent the tap asked for and starts nothing, so the test
		// builds the next screen from it itself.
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, started).setup().get();
	}

	static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.txtvw_title_bar_link)).getText().toString();
	}

	static String siteName(MainActivity list, int row) {
		ListView listView = list.findViewById(R.id.listview_main);
		// The cast assumes each row view is a bare TextView; a row wrapped in a layout would fail
		// here with ClassCastException.
		TextView item = (TextView) listView.getAdapter().getView(row, null, listView);
		return item.getText().toString();
	}

	@Test
	public void gridTapOpensThatCategorysSites() throws Exception {
		String[] titles = { "Bus Booking", "Train Booking", "Flight Booking", "Mobile Recharge", "Movie Ticket Booking" };
		String[] firstSites = { "RedBus", "irctc", "MakeMyTrip.com", "Paytm", "Ticket Please" };
		// Counts line up by index with titles; for example Bus has 10 sites, which is why row 9 is
		// its last row in the next test.
		int[] counts = { 10, 8, 8, 10, 9 };
		for (int p = 0; p < titles.length; p++) {
			MainActivity list = openCategory(p);
			assertEquals(titles[p], title(list));
			assertEquals(counts[p], ((ListView) list.findViewById(R.id.listview_main)).getAdapter().getCount());
			assertEquals(firstSites[p], siteName(list, 0));
		}
	}

	@Test
	public void launchWithoutIdShowsBus() {
		// With no intent extras the screen falls back to the Bus category; row 9 is the last of
		// its 10 sites.
		MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Bus Booking", title(list));
		assertEquals("Ticket Wala", siteName(list, 9));
	}

	@Test
	public void backFinishes() {
		MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
		list.findViewById(R.id.rl_goback_news).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void moreAppsOpensThePublishersStorePage() {
		MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
		list.findViewById(R.id.rl_more_apps_txt_click).performClick();
		Intent store = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=pub:Norsadex", store.getDataString());
	}

	/**
	 * Keeps only debug-level lines whose tag is one of those given, and turns each into "tag
	 * message" in logged order, so position checks on the result reflect call order.
	 */
	static List<String> calls(String... tags) {
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			for (String tag : tags) {
				if (item.tag.equals(tag) && item.type == Log.DEBUG) {
					calls.add(tag + " " + item.msg);
				}
			}
		}
		return calls;
	}

	/**
	 * Runs the activity through a visible period, a back press and its end, and checks the banner
	 * and the ad and analytics calls that come with it.
	 */
	static void assertAdsAndSessions(Class<? extends Activity> screen) {
		// Countly is a shared singleton; halting it first removes setup left by earlier screens,
		// so the isInitialized check proves this screen's onCreate did it.
		Countly.sharedInstance().halt();
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
		assertTrue(Countly.sharedInstance().isInitialized());
		ViewGroup banner = controller.get().findViewById(R.id.admob_view_main);
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// The back press comes before pause, stop and destroy, so StartAppAd onBackPressed is
		// logged while the screen is still resumed, as on a device.
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		// Countly refuses a stop that no start opened, so the screen's own start and stop both ran.
		assertThrows(IllegalStateException.class, () -> Countly.sharedInstance().onStop());
		List<String> calls = calls("AdView", "FlurryAgent", "StartAppAd");
		// containsAll ignores order and extra lines such as AdView new or setLogEnabled; the
		// failure message is the whole list, which shows what was really logged.
		assertTrue(calls.toString(), calls.containsAll(List.of("AdView loadAd", "AdView destroy",
				"FlurryAgent onStartSession YOUR_FLURRY_API_KEY", "FlurryAgent onPageView", "FlurryAgent onEndSession",
				"StartAppAd onResume", "StartAppAd onBackPressed", "StartAppAd onPause")));
		// Both entries are known to exist from the check above, so indexOf cannot return -1 here
		// and this only checks that the session opened before it closed.
		assertTrue(calls.indexOf("FlurryAgent onStartSession YOUR_FLURRY_API_KEY") < calls.indexOf("FlurryAgent onEndSession"));
	}

	@Test
	public void bannerAdsAndSessions() {
		assertAdsAndSessions(MainActivity.class);
		// The init call is checked only for this screen; the OpenLinkActivity test runs the shared
		// checks without it.
		assertTrue(calls("StartAppAd").contains("StartAppAd init YOUR_STARTAPP_DEV_ID YOUR_STARTAPP_APP_ID"));
	}
}
