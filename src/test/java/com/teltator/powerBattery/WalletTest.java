/*
 * Robolectric tests for the coin wallet on the page behind R.id.notification. First start stores
 * 1000 coins under "rewards", and each granted reward adds 50. The rewarded-ad stub answers loads
 * on the main looper and grants the reward at show, so a performClick with no idle leaves a reload
 * unanswered until idle delivers it. A waiting click is then paid by the next loaded ad; on a
 * failed load it gets 50 coins while online and nothing while offline. Both the activities
 * MainActivity and the MainActivity in the base package are exercised.
 */
package com.teltator.powerBattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.teltator.powerBattery.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppScreen {
    private MainActivity openWallet() {
        MainActivity activity = start();
        tap(activity, R.id.notification);
        return activity;
    }

    /**
     * Builds the expected text, so that the wording stays in the resources: for 1050 coins, "1050
     * " followed by the wallet_text string.
     */
    private String wallet(Activity activity, long coins) {
        return coins + " " + activity.getString(R.string.wallet_text);
    }

    @Test
    public void firstStartStoresAndShowsThousandCoins() {
        MainActivity activity = openWallet();
        // The default is 0, so the 1000 must have been written.
        assertEquals(1000L, context.getSharedPreferences("com.teltator.powerBattery", Context.MODE_PRIVATE)
                .getLong("rewards", 0));
        assertEquals(wallet(activity, 1000), text(activity, R.id.rewards_text));
    }

    @Test
    public void clickWithAnAdLoadedAddsFiftyCoins() {
        MainActivity activity = openWallet();
        click(activity, R.id.rewards);
        assertEquals(wallet(activity, 1050), text(activity, R.id.rewards_text));
    }

    @Test
    public void waitingUserIsShownTheNextAdThatLoads() {
        MainActivity activity = openWallet();
        // The first click shows the loaded ad; the second comes before the next one has loaded.
        activity.findViewById(R.id.rewards).performClick();
        activity.findViewById(R.id.rewards).performClick();
        assertEquals("Loading ads!", ShadowToast.getTextOfLatestToast());
        idle();
        // 1000, plus 50 for the first click's ad, plus 50 for the waiting click, which the ad
        // delivered by idle pays. After that the pending flag is cleared and a further ad is
        // loaded.
        assertEquals(wallet(activity, 1100), text(activity, R.id.rewards_text));
        assertFalse(activity.getPendingReward());
        assertNotNull(activity.getRewardedAd());
    }

    @Test
    public void earlierScreenShowsOneAdATapAndLoadsTheNext() {
        com.teltator.powerBattery.MainActivity activity = start(com.teltator.powerBattery.MainActivity.class);
        tap(activity, R.id.notification);
        // The first tap shows the loaded ad; the second comes while the next one loads.
        activity.findViewById(R.id.rewards).performClick();
        activity.findViewById(R.id.rewards).performClick();
        assertEquals("Loading ads!", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(wallet(activity, 1100), text(activity, R.id.rewards_text));
        // The ad that loads next is held for the next tap, not shown unasked.
        click(activity, R.id.rewards);
        assertEquals(wallet(activity, 1150), text(activity, R.id.rewards_text));
        // The only toast is the second tap's "Loading ads!"; the third tap shows the held ad
        // without one.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void failedLoadForAWaitingOnlineUserAddsFiftyCoins() {
        MainActivity activity = openWallet();
        // The error goes to the next load call; the initial load has already been called and
        // succeeds, so only the reload after the first show fails.
        RewardedAd.failNextLoad("No fill");
        activity.findViewById(R.id.rewards).performClick();
        activity.findViewById(R.id.rewards).performClick();
        idle();
        // The toast begins with the LoadAdError message.
        assertEquals("No fill. So, 50 coins added to wallet! ", ShadowToast.getTextOfLatestToast());
        assertEquals(wallet(activity, 1100), text(activity, R.id.rewards_text));
    }

    @Test
    public void failedLoadOfflineAddsNothing() {
        MainActivity activity = openWallet();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        RewardedAd.failNextLoad("No fill");
        activity.findViewById(R.id.rewards).performClick();
        activity.findViewById(R.id.rewards).performClick();
        idle();
        // Offline, the failure keeps the click pending, shows no toast and leaves only the first
        // click's 50.
        assertTrue(activity.getPendingReward());
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(wallet(activity, 1050), text(activity, R.id.rewards_text));
    }
}
