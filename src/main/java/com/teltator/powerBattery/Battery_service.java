/*
 * Runs a started service that, on API 26 and above, puts itself in the foreground with a
 * notification on channel "2" that opens MainActivity when tapped. If the system kills it, the
 * service asks to be restarted with its last intent. Clients cannot bind to it.
 */
package com.teltator.powerBattery;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

public class Battery_service extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);

        // Creating Foreground Service [API 26]
        Intent ielectric = new Intent(this, MainActivity.class);
        // Request code 0, immutable as API 31+ requires; tapping the notification opens
        // MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, ielectric, PendingIntent.FLAG_IMMUTABLE);
        Context context = getBaseContext();
        // The same ID is used on every start, so repeated start commands update one foreground
        // notification rather than adding more.
        int NOTIFICATION_ID = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNELID = "2";
            Notification notification = new Notification.Builder(context, CHANNELID)
                    .setSmallIcon(R.drawable.ic_notification_small_icon)
                    .setContentText("Computing Data! ")
                    .setContentIntent(pendingIntent).build();
            startForeground(NOTIFICATION_ID, notification);
        } else {
            // Below API 26 no foreground notification is posted
            Log.d("foreground", "sendNotification: ");
        }

        // If the process is killed after this returns, the system restarts the service and
        // delivers the last intent again.
        return Service.START_REDELIVER_INTENT;
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }
}
