/*
 * Turns each battery-changed broadcast into a history row. onReceive builds text such as "60%
 * Discharging" from levelOf and stateOf, stamps it with the wall-clock time and hands the insert
 * to BatteryHistoryRoomDB's executor. HomeFragment reuses the same two helpers to read the sticky
 * battery intent.
 */
package com.teltator.powerBattery.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.teltator.powerBattery.dp.BatteryHistoryRoomDB;

import dao.BatteryHistoryDao;
import data.BatteryHistory;

/** Records each battery change as a row of the battery history. */
public class BatteryLevelReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BatteryHistory history = new BatteryHistory(levelOf(intent) + "% " + stateOf(intent),
                System.currentTimeMillis());
        BatteryHistoryDao dao = BatteryHistoryRoomDB.getDatabase(context).batteryDao();
        // Room writes may not run on the main thread.
        BatteryHistoryRoomDB.executor.execute(() -> dao.insert(history));
    }

    /** The charge in percent of a battery intent. */
    public static int levelOf(Intent battery) {
        // Integer math scales the level to percent, so level 150 of scale 200 gives 75. A missing
        // level counts as 0 and a missing scale as 100.
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /** The charging state of a battery intent, in words. */
    public static String stateOf(Intent battery) {
        // A missing status takes the unknown code and, like any code not listed, gives "Unknown".
        switch (battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "Discharging";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "Not charging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "Full";
            default:
                return "Unknown";
        }
    }
}
