/*
 * Drives AlarmService through Robolectric: saves an alarm level of 30, creates the service, sends
 * battery broadcasts and counts notifications. It checks both sides of the threshold, the
 * notification text, and silence once the service is destroyed.
 */
package com.cyvenix.batterystats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AlarmServiceTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private void battery(int level) {
		// Scale 200: the level is compared as a percentage.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 200));
		// Broadcasts are delivered on the main looper; without idling, the assertions would run
		// before the receiver does.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void notifiesWhileRunningAtOrBelowTheSavedLevel() {
		app.getSharedPreferences(BtrActivity.PREF_NAME, Context.MODE_PRIVATE).edit().putInt("level", 30).commit();
		ServiceController<AlarmService> service = Robolectric.buildService(AlarmService.class).create();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

		// 62 of 200 is 31%, above 30, so nothing is posted.
		battery(62);
		assertEquals(0, shadowOf(notifications).size());

		// 60 of 200 is exactly 30%, which alerts because the comparison is inclusive.
		battery(60);
		assertEquals(1, shadowOf(notifications).size());
		assertEquals("Battery level is 30%",
				shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());

		service.destroy();
		// Clearing the earlier alert makes a zero count prove that no new one was posted after
		// destroy.
		notifications.cancelAll();
		battery(10);
		assertEquals(0, shadowOf(notifications).size());
	}
}
