/*
 * Robolectric tests for the permanent notification. The stored "permanent_notification" flag, or
 * the switch on the page behind R.id.notification, starts Battery_service, and the test then
 * checks that service's foreground notification. The switch's POST_NOTIFICATIONS path is driven
 * through shadows in four ways: granted up front, requested then granted, requested then denied,
 * and blocked with a rationale, which ends in a snackbar whose action opens the app's details
 * settings. The shadow's queues of started and stopped services are consumed as they are read, so
 * each assertion sees the next start or stop in order.
 */
package com.teltator.powerBattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.teltator.powerBattery.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends AppScreen {
    /**
     * Cast once so that shadowOf gives the application shadow, which holds the started-service
     * queue and the granted permissions. It runs after the superclass constructor, so the
     * inherited context is already set.
     */
    private final Application application = (Application) context;

    private SharedPreferences preferences() {
        // Must name the file the app writes; any other name reads an empty file, and every
        // getBoolean then falls back to its default.
        return context.getSharedPreferences("com.teltator.powerBattery", Context.MODE_PRIVATE);
    }

    private CompoundButton openSwitch(MainActivity activity) {
        tap(activity, R.id.notification);
        return activity.findViewById(R.id.notification_switch);
    }

    private Intent assertServiceStarted() {
        // Removes the intent it returns from the queue and gives null when nothing was started, so
        // a missing start fails the test at getComponent.
        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(Battery_service.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void launchWithTheNotificationOnRunsTheServiceInTheForeground() {
        // Stored before start so that the app reads the flag at launch; apply updates the
        // in-memory values at once.
        preferences().edit().putBoolean("permanent_notification", true).apply();
        start();
        Intent started = assertServiceStarted();

        // Robolectric only records startService, so the test builds the service from the recorded
        // intent and drives it through create and onStartCommand (flags 0, start id 1). By then
        // startForeground must have run, or the next line finds no notification.
        Battery_service service = Robolectric.buildService(Battery_service.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("2", notification.getChannelId());
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel("2"));
        assertEquals("Computing Data! ", notification.extras.getString(Notification.EXTRA_TEXT));
        // Fully qualified because the import names activities.MainActivity; the pending intent's
        // saved intent targets the class in the base package.
        assertEquals(com.teltator.powerBattery.MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void switchWithThePermissionStartsAndStopsTheService() {
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = start();
        CompoundButton notificationSwitch = openSwitch(activity);
        assertFalse(notificationSwitch.isChecked());

        notificationSwitch.performClick();
        assertTrue(preferences().getBoolean("permanent_notification", false));
        assertServiceStarted();

        notificationSwitch.performClick();
        // The default here is true, so the check passes only on a stored false, not on a missing
        // key; the check after the first click does the reverse.
        assertFalse(preferences().getBoolean("permanent_notification", true));
        assertEquals(Battery_service.class.getName(),
                shadowOf(application).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * Without the permission, a click asks for it instead of starting the service. idle runs the
     * posted work so that the request exists before it is read.
     */
    private ShadowActivity.PermissionsRequest requestFromSwitch(MainActivity activity, CompoundButton notificationSwitch) {
        notificationSwitch.performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        assertNull(shadowOf(application).getNextStartedService());
        return request;
    }

    @Test
    public void grantedPermissionTurnsTheSwitchOnAndStartsTheService() {
        MainActivity activity = start();
        CompoundButton notificationSwitch = openSwitch(activity);
        ShadowActivity.PermissionsRequest request = requestFromSwitch(activity, notificationSwitch);

        // Robolectric does not answer the request itself. The test records the grant first, then
        // hands the activity the result with the request's own code and permissions, as the system
        // would.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(notificationSwitch.isChecked());
        assertTrue(preferences().getBoolean("permanent_notification", false));
        assertServiceStarted();
    }

    @Test
    public void deniedPermissionTurnsTheSwitchOffWithAToast() {
        MainActivity activity = start();
        CompoundButton notificationSwitch = openSwitch(activity);
        ShadowActivity.PermissionsRequest request = requestFromSwitch(activity, notificationSwitch);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        assertFalse(notificationSwitch.isChecked());
        assertTrue(ShadowToast.showedToast("Notification permission required"));
        assertNull(shadowOf(application).getNextStartedService());
    }

    @Test
    public void blockedPermissionOffersTheAppSettings() {
        // With a rationale due before launch, the click leaves the switch off and posts a snackbar
        // instead.
        shadowOf(context.getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        MainActivity activity = start();
        CompoundButton notificationSwitch = openSwitch(activity);
        notificationSwitch.performClick();
        assertFalse(notificationSwitch.isChecked());

        View action = null;
        // Runs main-looper tasks one at a time and stops as soon as the snackbar's action view
        // exists, after at most 20 tasks, rather than draining the whole queue.
        for (int i = 0; i < 20 && action == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        }
        assertEquals("Notification blocked", text(activity, com.google.android.material.R.id.snackbar_text));
        action.performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals(Uri.parse("package:com.teltator.powerBattery"), settings.getData());
    }
}
