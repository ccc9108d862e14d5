/*
 * Declares the Room database for battery history, with one DAO accessor. A static instance is
 * built lazily and shared, and a fixed pool of four threads is shared as a static field.
 */
package com.teltator.powerBattery.dp;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.BatteryHistoryDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BatteryHistoryRoomDB extends RoomDatabase {
    public static final int NUMBER_OF_THREADS = 4;
    public static final ExecutorService executor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);
    public static volatile BatteryHistoryRoomDB instance = null;

    public abstract BatteryHistoryDao batteryDao();

    /** The one database of the app, built on first use. */
    public static BatteryHistoryRoomDB getDatabase(Context context) {
        if (instance == null) {
            // Double-checked locking: the volatile field lets the fast path skip the lock, and the
            // second null check stops two threads from building two databases.
            synchronized (BatteryHistoryRoomDB.class) {
                if (instance == null) {
                    // The application context keeps the long-lived instance from holding a
                    // shorter-lived context passed by the caller.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            BatteryHistoryRoomDB.class, "battery_history_database").build();
                }
            }
        }
        return instance;
    }
}
