/*
 * Lets the user pick a battery level from 0 to 100 in steps of 5 and turn an alarm on or off. On
 * create it reads the enable flag from the "alarm" preferences to show Enabled or Disabled. It
 * also restores the spinner position saved in the BtrActivity.PREF_NAME preferences. Save writes
 * the chosen level and its position, sets the flag to 1 and starts AlarmService; Cancel sets the
 * flag to 0 and stops AlarmService. Both buttons finish the screen, so the flag written here is
 * what the next opening displays.
 */
package com.cyvenix.batterystats;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

public class SettingsActivity extends Activity {
	
	private String[] batteryLevel;
	private int levelIndex=0;
	private Spinner spnLevel;
	private Button bt_save,bt_cancel;
	private SharedPreferences settings = null;
	private int alarmEnabled;
    public TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Setup UI
		setContentView(R.layout.settings);
		
		
		// Fill up available battery levels.
		batteryLevel=new String[21];
		// Stepping by 5 from 0 to 100 gives exactly 21 labels, which matches the array size, and
		// levelIndex ends at 21.
		for(int i=0; i <= 100; i += 5) {
			batteryLevel[levelIndex]=String.valueOf(i);
			levelIndex++;
		}
		
		/********  Status  *********/
		//shared preference for alarm
		SharedPreferences alarmStats = getSharedPreferences("alarm", MODE_PRIVATE);
		alarmEnabled = alarmStats.getInt("enable", 0);
		/******************************/
		
		statusText = (TextView) findViewById(R.id.p3); 
		
		if(alarmEnabled==0){
			statusText.setText("Disabled");
		}else{
			statusText.setText("Enabled");

		}

		// Retrieve last set user configuration.
		settings = getSharedPreferences(BtrActivity.PREF_NAME, MODE_PRIVATE);
		// The default position 4 selects the label "20" on the first run, before anything has been
		// saved.
		int selPosition = settings.getInt("position", 4);

		spnLevel = (Spinner) findViewById(R.id.spnLevel);
		spnLevel.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, batteryLevel));

		// Set last user selection position.
		spnLevel.setSelection(selPosition);
	    
		// Save and cancel buttons.
		bt_save = (Button) findViewById(R.id.bt_save);
		bt_cancel=(Button) findViewById(R.id.bt_cancel); 
		
		bt_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// Save user settings for next run.
				int value = Integer.parseInt(spnLevel.getSelectedItem().toString());



				SettingsActivity.this.settings = getSharedPreferences(BtrActivity.PREF_NAME, MODE_PRIVATE);

				SharedPreferences.Editor editor = SettingsActivity.this.settings.edit();
				// The number is parsed back from the label, so position 4 gives "20" and stores
				// 20. The position is saved separately so the spinner can be restored on the next
				// opening.
				editor.putInt("level", value );				
				editor.putInt("position", spnLevel.getSelectedItemPosition());
				editor.commit();
				
				
				SharedPreferences alarmStats = getSharedPreferences("alarm", MODE_PRIVATE);
		        SharedPreferences.Editor e = alarmStats.edit();
	       	    e.putInt("enable", 1);
		        e.commit();	
				
				startService(new Intent(SettingsActivity.this,AlarmService.class));

				
				SettingsActivity.this.finish();
			}

		});
		
		bt_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				SharedPreferences alarmStats = getSharedPreferences("alarm", MODE_PRIVATE);
		        SharedPreferences.Editor e = alarmStats.edit();
	       	    e.putInt("enable", 0);
		        e.commit();	
				stopService(new Intent(SettingsActivity.this,AlarmService.class));

				SettingsActivity.this.finish();
			}

		});
		
	}

}
