/*
 * Checks the battery history path end to end under Robolectric. Sticky broadcasts reach the
 * receiver that MainActivity registers and their rows land in Room. The statistics page, reached
 * here through the settings item, lists the rows newest first, or shows the report when there are
 * none. Further tests cover receiver registration across recreation, observers across detach and
 * attach, and opening a database whose table was created outside Room.
 */
package com.teltator.powerBattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import android.database.sqlite.SQLiteDatabase;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.battery.stats.BatteryStatisticsFragment;

import com.teltator.powerBattery.activities.MainActivity;
import com.teltator.powerBattery.broadcasts.BatteryLevelReceiver;
import com.teltator.powerBattery.dp.BatteryHistoryRoomDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatteryHistoryTest extends AppScreen {
    @Test
    public void batteryChangesShowAsRowsOnTheStatisticsPage() throws Exception {
        MainActivity activity = start();
        context.sendStickyBroadcast(battery(50, BatteryManager.BATTERY_STATUS_CHARGING));
        // Idling delivers the first broadcast before the second is sent, so the rows are recorded
        // in that order. Their texts differ, so the REPLACE insert keeps both.
        idle();
        context.sendStickyBroadcast(battery(60, BatteryManager.BATTERY_STATUS_DISCHARGING));
        tap(activity, R.id.settings);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The adapter count rises when the data arrives, but the child count rises only after the
        // rows are laid out; both must reach 2.
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // Newest first.
        assertEquals("60% Discharging", ((TextView) list.getChildAt(0).findViewById(R.id.history_data)).getText());
        assertEquals("50% Charging", ((TextView) list.getChildAt(1).findViewById(R.id.history_data)).getText());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.history_report).getVisibility());
    }

    @Test
    public void withNoHistoryTheReportShowsInsteadOfTheList() throws Exception {
        MainActivity activity = start();
        tap(activity, R.id.settings);
        View report = activity.findViewById(R.id.history_report);
        await(() -> report.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerview).getVisibility());
    }

    @Test
    public void aRecreatedScreenLeavesOneReceiverRecording() {
        // recreate destroys the first activity and makes a second; exactly one
        // BatteryLevelReceiver must stay registered for battery changes.
        Robolectric.buildActivity(MainActivity.class).setup().recreate();
        long receivers = shadowOf((Application) context)
                .getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).stream()
                .filter(receiver -> receiver instanceof BatteryLevelReceiver).count();
        assertEquals(1, receivers);
    }

    @Test
    public void aDetachedStatisticsPageStopsObservingAndObservesAgainOnAttach() throws Exception {
        MainActivity activity = start();
        tap(activity, R.id.settings);
        BatteryStatisticsFragment statistics = activity.getThirdFragment();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // commitNow detaches at once and destroys the page's view, so the history LiveData must
        // have no observers left.
        fragments.beginTransaction().detach(statistics).commitNow();
        assertFalse(statistics.batteryHistoryViewModel.histories.hasObservers());

        fragments.beginTransaction().attach(statistics).commitNow();
        View report = activity.findViewById(R.id.history_report);
        // Reattaching builds a new view; the report turning visible shows the empty history is
        // observed again.
        await(() -> report.getVisibility() == View.VISIBLE);
    }

    @Test
    public void schemaCheckAcceptsTheTableItDefinesOnly() throws Exception {
        // A table that an earlier install left without Room's identity is checked on opening.
        tableWithoutIdentity("(`allData` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`allData`))");
        // Opening the writable database runs the schema check. Columns that match the entity, with
        // NOT NULL and the primary key, open without error.
        BatteryHistoryRoomDB.getDatabase(context).getOpenHelper().getWritableDatabase();
        // Drops the open instance so the next getDatabase opens the file afresh.
        closeDatabase();

        // The file is removed so the second CREATE TABLE starts from an empty database.
        context.deleteDatabase("battery_history_database");
        tableWithoutIdentity("(`allData` TEXT, `timeStamp` INTEGER)");
        // Nullable columns with no primary key differ from the entity, so opening throws.
        assertThrows(IllegalStateException.class,
                () -> BatteryHistoryRoomDB.getDatabase(context).getOpenHelper().getWritableDatabase());
    }

    private void tableWithoutIdentity(String columns) {
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath("battery_history_database"), null)) {
            // The table is made with plain SQLite, so it is the only thing in the file.
            db.execSQL("CREATE TABLE `BatteryHistoryDB` " + columns);
        }
    }
}
