/*
 * Robolectric tests for two buttons on the page behind R.id.settings. Battery stats starts the
 * system power-usage summary only when the package manager resolves one; otherwise it shows a
 * "Summary not found" dialog whose positive button closes it. Speed test starts SpeedTestActivity,
 * which shows the current charging current.
 */
package com.teltator.powerBattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;

import com.teltator.powerBattery.activities.MainActivity;
import com.teltator.powerBattery.activities.SpeedTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StatisticsButtonsTest extends AppScreen {
    @Test
    public void batteryStatsOpensTheSystemSummaryWhereOneResolves() {
        // Any activity registered for ACTION_POWER_USAGE_SUMMARY makes the intent resolve; without
        // one, as in the next test, the dialog path is taken.
        ResolveInfo summary = new ResolveInfo();
        summary.activityInfo = new ActivityInfo();
        summary.activityInfo.packageName = "com.android.settings";
        summary.activityInfo.name = "PowerUsageSummary";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), summary);
        MainActivity activity = start();
        tap(activity, R.id.settings);
        click(activity, R.id.battery_stats);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void batteryStatsWithoutASummaryShowsADialogThatOkCancels() {
        MainActivity activity = start();
        tap(activity, R.id.settings);
        click(activity, R.id.battery_stats);
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Summary not found", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dismissal run before isShowing is checked.
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void speedTestShowsTheChargingCurrentNow() {
        MainActivity activity = start();
        tap(activity, R.id.settings);
        click(activity, R.id.speed_test);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeedTestActivity.class.getName(), intent.getComponent().getClassName());

        // Set before SpeedTestActivity is built so that it reads the value at setup. The property
        // is in microamperes, so 1500000 shows as 1500 mA.
        shadowOf((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 1500000);
        // Robolectric records the started intent without launching it, so the test builds the
        // activity from it.
        SpeedTestActivity speedTest = Robolectric.buildActivity(SpeedTestActivity.class, intent).setup().get();
        assertEquals("1500 mA", text(speedTest, R.id.current_now));
    }
}
