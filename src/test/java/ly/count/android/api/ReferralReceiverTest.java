/*
 * Tests the install-referral receiver from inside Countly's package, so the package-private event
 * queue, its store and the Event fields can be read. Each test first opens MainActivity, which
 * sets Countly up, then sends INSTALL_REFERRER broadcasts to the app. It idles the main looper so
 * that delivery runs before the recorded events are read back.
 */
package ly.count.android.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.norsadex.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReferralReceiverTest {
	private static final String INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void openTheApp() {
		// The screens set Countly up in onCreate, so the app has been opened before a referral.
		Countly.sharedInstance().halt();
		Robolectric.buildActivity(MainActivity.class).create();
	}

	private List<Event> recordedEvents() {
		shadowOf(Looper.getMainLooper()).idle();
		return Countly.sharedInstance().getEventQueue().getCountlyStore().eventsList();
	}

	@Test
	public void installBroadcastRecordsOneEventWithExpectedKeys() {
		app.sendBroadcast(new Intent(INSTALL_REFERRER).setPackage(app.getPackageName())
				.putExtra("referrer", "utm_source%3Dmail%26pid%3D42%26foo%3Dbar%26utm_term%3D"));
		List<Event> events = recordedEvents();
		assertEquals(1, events.size());
		assertEquals("install", events.get(0).key);
		assertEquals(Map.of("utm_source", "mail", "pid", "42"), events.get(0).segmentation);
		assertEquals(1, events.get(0).count);
	}

	@Test
	public void noReferrerMalformedReferrerOrOtherActionRecordsNothing() {
		app.sendBroadcast(new Intent(INSTALL_REFERRER).setPackage(app.getPackageName()).putExtra("referrer", ""));
		app.sendBroadcast(new Intent(INSTALL_REFERRER).setPackage(app.getPackageName()));
		// This referrer ends in a cut-off escape (%2), so it cannot be decoded and must record
		// nothing.
		app.sendBroadcast(new Intent(INSTALL_REFERRER).setPackage(app.getPackageName()).putExtra("referrer", "pid%3D4%2"));
		// onReceive is called directly because a broadcast with another action would never reach
		// the receiver; this checks that the receiver itself ignores the action.
		new ReferralReceiver().onReceive(app, new Intent("other").putExtra("referrer", "pid%3D42"));
		assertEquals(List.of(), recordedEvents());
	}

	@Test
	public void storedParamsComeBackWithoutUnknownKeys() {
		// Before anything is stored, reading the parameters gives an empty map, not null.
		assertEquals(Map.of(), ReferralReceiver.retrieveReferralParams(app));
		ReferralReceiver.storeReferralParams(app, Map.of("utm_campaign", "winter", "mac", "00:11", "foo", "bar"));
		assertEquals(Map.of("utm_campaign", "winter", "mac", "00:11"), ReferralReceiver.retrieveReferralParams(app));
	}
}
