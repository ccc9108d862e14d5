/*
 * A base class for the Robolectric screen tests. start builds an activity and lets its posted work
 * run. tap, click and text act on views as a user would, idling the main looper after each step.
 * await polls for the results of background Room work, and closeDatabase resets shared static
 * state after every test.
 */
package com.teltator.powerBattery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltator.powerBattery.dp.BatteryHistoryRoomDB;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the screen tests share: starting the app, moving through it and waiting for it. */
public abstract class AppScreen {
    protected final Context context = RuntimeEnvironment.getApplication();

    protected <T extends Activity> T start(Class<T> activityClass) {
        // setup() takes the activity through create, start, resume and visible.
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        idle();
        return activity;
    }

    protected com.teltator.powerBattery.activities.MainActivity start() {
        return start(com.teltator.powerBattery.activities.MainActivity.class);
    }

    protected void idle() {
        // Robolectric's paused main looper runs posted tasks only when idled, so every action
        // idles before the test reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for up to five seconds. */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 50 ms give the five seconds. Each sleep lets background database work
        // finish, and each idle delivers its LiveData results on the main thread.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Checked once more, so a condition met on the last round still passes.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /**
     * setSelectedItemId runs the navigation listener just as a tap would.
     */
    protected void tap(Activity activity, int menuItemId) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_bar)).setSelectedItemId(menuItemId);
        idle();
    }

    protected String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    protected void click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        view.performClick();
        idle();
    }

    protected static Intent battery(int level, int status) {
        // Scale 100 makes the level equal the percentage, so battery(42, ...) reads as "42%".
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    /**
     * Robolectric makes a new application for each test, while the database and the view model
     * factory keep the first one in static fields: both are dropped after each test.
     */
    @After
    public void closeDatabase() throws ReflectiveOperationException {
        if (BatteryHistoryRoomDB.instance != null) {
            BatteryHistoryRoomDB.instance.close();
            BatteryHistoryRoomDB.instance = null;
        }
        // Clearing sInstance gives the next test's view models a factory built on that test's own
        // application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }
}
