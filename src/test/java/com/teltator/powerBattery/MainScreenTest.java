/*
 * Exercises the main screen's navigation under Robolectric. Bottom items move the pager to pages 0
 * to 2, and a swipe checks and records the matching item. Help changes nothing when no review can
 * be obtained, and the home page reads a sticky battery intent sent before launch. The last test
 * opens the other MainActivity class of this package and checks its three pages and its starting
 * wallet text.
 */
package com.teltator.powerBattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.BatteryManager;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teltator.powerBattery.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppScreen {
    @Test
    public void navigationItemsShowTheirPagesAndSwipesCheckTheItem() {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        tap(activity, R.id.settings);
        assertEquals(1, pager.getCurrentItem());
        tap(activity, R.id.notification);
        assertEquals(2, pager.getCurrentItem());
        tap(activity, R.id.home);
        assertEquals(0, pager.getCurrentItem());

        // Setting the page directly fires the page change listener as a swipe would.
        pager.setCurrentItem(2);
        idle();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_nav_bar);
        assertTrue(navigation.getMenu().getItem(2).isChecked());
        assertEquals(navigation.getMenu().getItem(2), activity.getSelectedMenuItem());
    }

    @Test
    public void helpWithNoPlayStoreLeavesTheScreenAsItWas() {
        MainActivity activity = start();
        tap(activity, R.id.help);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertNull(activity.getReviewInfo());
        // Neither a review nor another screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homePageShowsTheStickyBatteryIntent() {
        // Sent before start, so the home page's onResume already finds it.
        context.sendStickyBroadcast(battery(42, BatteryManager.BATTERY_STATUS_CHARGING));
        MainActivity activity = start();
        assertEquals("42%", text(activity, R.id.battery_level));
        assertEquals("Charging", text(activity, R.id.charging_state));
    }

    @Test
    public void earlierMainScreenOpensWithItsThreePages() {
        com.teltator.powerBattery.MainActivity activity = start(com.teltator.powerBattery.MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        tap(activity, R.id.notification);
        assertEquals(2, pager.getCurrentItem());
        // The wallet text starts with 1000 coins, followed by the wallet_text string.
        assertEquals("1000 " + activity.getString(R.string.wallet_text), text(activity, R.id.rewards_text));
    }
}
