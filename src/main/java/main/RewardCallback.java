/*
 * Called by a shown rewarded ad once the user has earned its reward. It credits a fixed 50 coins
 * through MainActivity.addCoins, whatever the RewardItem says.
 */
package main;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.teltator.powerBattery.activities.MainActivity;

/** Adds 50 coins to the wallet when the user has earned an ad's reward. */
public final class RewardCallback implements OnUserEarnedRewardListener {
    public final MainActivity activity;

    public RewardCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.addCoins(50L);
    }
}
