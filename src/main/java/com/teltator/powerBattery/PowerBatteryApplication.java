/*
 * Creates the low-importance "Battery status" channel when the process starts, only on Android 8
 * and later, where channels exist; creating it again on later starts keeps the existing channel.
 */
package com.teltator.powerBattery;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/** Registers the notification channel "2", on which Battery_service posts, before anything starts it. */
public class PowerBatteryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("2", "Battery status", NotificationManager.IMPORTANCE_LOW));
        }
    }
}
