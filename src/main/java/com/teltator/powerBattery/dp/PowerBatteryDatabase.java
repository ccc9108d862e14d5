/*
 * Abstract database type built on r_2 that exposes the battery history DAO, plus a volatile shared
 * instance slot and a fixed four-thread executor.
 */
package com.teltator.powerBattery.dp;

import h1.r_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class PowerBatteryDatabase extends r_2 {

    public static volatile PowerBatteryDatabase instance;
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    public abstract batteryhistory.BatteryHistoryDao batteryHistoryDao();

}
