/*
 * Checks that the manifest launches BtrActivity and that its two image views start the settings
 * and theme screens.
 */
package com.cyvenix.batterystats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BtrActivityTest {

	@Test
	public void launcherStartsItAndItOpensSettingsAndThemes() {
		BtrActivity activity = Robolectric.buildActivity(BtrActivity.class).setup().get();
		// Resolves the package's launch intent, so this fails if the launcher entry points
		// elsewhere.
		assertEquals(BtrActivity.class.getName(), activity.getPackageManager()
				.getLaunchIntentForPackage(activity.getPackageName()).getComponent().getClassName());

		// getNextStartedActivity consumes the intents in order, so each click is checked on its
		// own.
		activity.findViewById(R.id.iv_settings).performClick();
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		activity.findViewById(R.id.ImageView01).performClick();
		assertEquals(selecttheme.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
