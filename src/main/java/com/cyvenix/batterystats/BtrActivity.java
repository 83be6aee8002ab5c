/*
 * Main screen that opens the settings or theme screen from two image taps, and names the
 * preferences file that the settings screen writes and AlarmService reads.
 */
package com.cyvenix.batterystats;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class BtrActivity extends Activity {

	// Preferences file of the alarm settings ("level" and "position").
	public static final String PREF_NAME = "BatteryPrefs";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain both ids below, or findViewById returns null and setting the
		// listener throws.
		setContentView(R.layout.main2);

		findViewById(R.id.iv_settings).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(BtrActivity.this, SettingsActivity.class));
			}
		});

		findViewById(R.id.ImageView01).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(BtrActivity.this, selecttheme.class));
			}
		});
	}

}
