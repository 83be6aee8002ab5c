/*
 * Watches battery-change broadcasts while the service runs and posts a notification whenever the
 * charge percentage is at or below the saved alarm level. The receiver field is registered in
 * onCreate and unregistered in onDestroy, so alerts come only between the service's start and
 * stop. The level is read from preferences on every broadcast, so a newly saved level applies
 * without restarting.
 */
package com.cyvenix.batterystats;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;

// Started by the settings screen's Save, stopped by its Cancel.
public class AlarmService extends Service {

	private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Multiplying before dividing keeps integer precision: level 60 on scale 200 gives
			// 6000 / 200 = 30, where dividing first would give 0.
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
					/ intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
			// The default 20 is the settings screen's first-run choice.
			int alarmLevel = getSharedPreferences(BtrActivity.PREF_NAME, MODE_PRIVATE).getInt("level", 20);
			// Inclusive: a level equal to the alarm level also alerts.
			if (level <= alarmLevel) {
				// The fixed id 1 makes each alert replace the previous one instead of stacking.
				Notification notification = new Notification.Builder(AlarmService.this)
						.setSmallIcon(R.drawable.bell)
						.setContentTitle(getString(R.string.app_name))
						.setContentText("Battery level is " + level + "%")
						.build();
				((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, notification);
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate; without it the receiver would outlive the
		// service.
		unregisterReceiver(batteryReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Null refuses binding; the service runs only through start and stop.
		return null;
	}

}
