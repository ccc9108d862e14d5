package com.teltator.powerBattery.dp;

import d1.o_2;
import dao.BatteryHistoryDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BatteryHistoryRoomDB extends o_2 {
    public static final int NUMBER_OF_THREADS = 4;
    /**
     * Four threads shared by all callers, created once when this class loads.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);
    public static volatile BatteryHistoryRoomDB instance = null;

    public abstract BatteryHistoryDao batteryDao();
}
