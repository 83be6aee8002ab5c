/*
 * Builds the main activity and walks its window's views from the decor root, printing every piece
 * of text found.
 */
package com.cyvenix.batterystats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app on its host, Robolectric, and prints the words its screen shows:
// mvn -q test -Dtest=StartApp (the test suite does not pick it up).
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		print(Robolectric.buildActivity(BtrActivity.class).setup().get().getWindow().getDecorView());
	}

	private void print(View view) {
		if (view instanceof TextView) {
			// Buttons are TextView subclasses, so their labels print as well.
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			// Depth-first: children print in layout order, and leaves that are neither text nor
			// groups print nothing.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
