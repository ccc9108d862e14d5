/*
 * Shows the battery's instantaneous current once, when the screen is created; the value is read
 * from BatteryManager and is not refreshed while the screen stays open.
 */
package com.teltator.powerBattery.activities;

import android.os.BatteryManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltator.powerBattery.R;

/** The speed test: the battery's charging current now. */
public final class SpeedTestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        BatteryManager batteryManager = (BatteryManager) getSystemService(BATTERY_SERVICE);
        // The current is given in microamperes.
        int currentNow = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        ((TextView) findViewById(R.id.current_now)).setText(currentNow / 1000 + " mA");
    }
}
