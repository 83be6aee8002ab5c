/*
 * Exercises the theme picker's list: five rows with their names and drawables, and a tap that
 * stores the row index under "key", shows a toast naming the theme and finishes the screen. Each
 * test gets a fresh activity because JUnit creates a new instance per test method.
 */
package com.cyvenix.batterystats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectThemeTest {

	private final selecttheme activity = Robolectric.buildActivity(selecttheme.class).setup().get();
	private final ListView list = (ListView) activity.findViewById(R.id.ListView01);

	@Test
	public void listsFiveThemesWithTheirImages() {
		String[] names = {"Default", "Blue", "Green", "Pink", "Red"};
		int[] images = {R.drawable.btr_50, R.drawable.blue_50, R.drawable.green_50, R.drawable.pink_50, R.drawable.red_50};
		ListAdapter rows = list.getAdapter();
		assertEquals(5, rows.getCount());
		for (int i = 0; i < 5; i++) {
			// A null convertView forces a freshly inflated row for each position.
			View row = rows.getView(i, null, list);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.TextView01)).getText().toString());
			// Compares the drawable's source resource id, not its pixels.
			assertEquals(images[i], shadowOf(((ImageView) row.findViewById(R.id.ImageView02)).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void tapStoresTheIndexAndNamesTheTheme() {
		// Position 3 is "Pink", so 3 is stored and the toast names Pink.
		list.performItemClick(null, 3, 0);

		assertEquals(3, activity.getSharedPreferences(selecttheme.PREFS_NAME, Context.MODE_PRIVATE).getInt("key", -1));
		assertEquals("Selected theme is :Pink", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tapWorksWhenTargetingSdk24() {
		// Runs the same tap as the app targeting SDK 24 and requires it still to finish.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
		list.performItemClick(null, 3, 0);
		assertTrue(activity.isFinishing());
	}
}
