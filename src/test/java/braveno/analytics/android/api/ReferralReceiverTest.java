package braveno.analytics.android.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReferralReceiverTest {
	private static final String INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";

	private final Application app = RuntimeEnvironment.getApplication();

	private List<String> recordedEvents() {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> events = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Braveno")) {
			if (item.msg.startsWith("recordEvent")) {
				events.add(item.msg);
			}
		}
		return events;
	}

	@Test
	public void installBroadcastRecordsOneEventWithExpectedKeys() {
		app.sendBroadcast(new Intent(INSTALL_REFERRER).setPackage(app.getPackageName())
				.putExtra("referrer", "utm_source%3Dmail%26pid%3D42%26foo%3Dbar%26utm_term%3D"));
		assertEquals(List.of("recordEvent install " + new HashMap<String, String>(Map.of("utm_source", "mail", "pid", "42")) + " 1"),
				recordedEvents());
	}

	@Test
	public void noReferrerMalformedReferrerOrOtherActionRecordsNothing() {
		app.sendBroadcast(new Intent(INSTALL_REFERRER).setPackage(app.getPackageName()).putExtra("referrer", ""));
		app.sendBroadcast(new Intent(INSTALL_REFERRER).setPackage(app.getPackageName()));
		app.sendBroadcast(new Intent(INSTALL_REFERRER).setPackage(app.getPackageName()).putExtra("referrer", "pid%3D4%2"));
		new ReferralReceiver().onReceive(app, new Intent("other").putExtra("referrer", "pid%3D42"));
		assertEquals(List.of(), recordedEvents());
	}

	@Test
	public void storedParamsComeBackWithoutUnknownKeys() {
		assertEquals(Map.of(), ReferralReceiver.retrieveReferralParams(app));
		ReferralReceiver.storeReferralParams(app, Map.of("utm_campaign", "winter", "mac", "00:11", "foo", "bar"));
		assertEquals(Map.of("utm_campaign", "winter", "mac", "00:11"), ReferralReceiver.retrieveReferralParams(app));
	}
}
