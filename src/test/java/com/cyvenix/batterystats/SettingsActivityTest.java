/*
 * Covers the alarm settings screen across two preference files: BatteryPrefs holds "level" and
 * "position", and "alarm" holds "enable". Tests check the first-run display, that Save stores the
 * chosen level, enables the alarm, starts AlarmService and finishes, that a reopened screen shows
 * the saved state, and that Cancel disables and stops the service.
 */
package com.cyvenix.batterystats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Spinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private SettingsActivity open() {
		return Robolectric.buildActivity(SettingsActivity.class).setup().get();
	}

	private Spinner level(SettingsActivity activity) {
		return (Spinner) activity.findViewById(R.id.spnLevel);
	}

	private int alarmEnabled(SettingsActivity activity) {
		// The -1 default tells an unset flag apart from a stored 0.
		return activity.getSharedPreferences("alarm", Context.MODE_PRIVATE).getInt("enable", -1);
	}

	@Test
	public void firstRunShowsDisabledAnd20() {
		SettingsActivity activity = open();
		assertEquals("Disabled", activity.statusText.getText().toString());
		// First run shows 20, which matches the default AlarmService uses when no level is saved.
		assertEquals("20", level(activity).getSelectedItem());
	}

	@Test
	public void opensWhenTargetingSdk24() {
		// The screen must still open when the app targets SDK 24.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
		assertEquals("Disabled", open().statusText.getText().toString());
	}

	@Test
	public void saveStoresTheLevelAndStartsTheAlarm() {
		SettingsActivity activity = open();
		// Spinner index 6 holds "30", so Save stores level 30 with position 6.
		level(activity).setSelection(6);
		activity.findViewById(R.id.bt_save).performClick();

		SharedPreferences settings = activity.getSharedPreferences(BtrActivity.PREF_NAME, Context.MODE_PRIVATE);
		assertEquals(30, settings.getInt("level", -1));
		assertEquals(6, settings.getInt("position", -1));
		assertEquals(1, alarmEnabled(activity));
		assertEquals(AlarmService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
		assertTrue(activity.isFinishing());

		// A second screen reads the saved files, which shows the state persists beyond the first
		// instance.
		SettingsActivity again = open();
		assertEquals("Enabled", again.statusText.getText().toString());
		assertEquals("30", level(again).getSelectedItem());
	}

	@Test
	public void cancelTurnsTheAlarmOffAndStopsIt() {
		SettingsActivity activity = open();
		// Starting from 1 makes the later 0 proof that Cancel wrote it.
		activity.getSharedPreferences("alarm", Context.MODE_PRIVATE).edit().putInt("enable", 1).commit();
		activity.findViewById(R.id.bt_cancel).performClick();

		assertEquals(0, alarmEnabled(activity));
		assertEquals(AlarmService.class.getName(),
				shadowOf(activity).getNextStoppedService().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
