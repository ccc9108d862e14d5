/*
 * Handles the rewards button using ad state held in MainActivity. With an ad loaded, it shows the
 * ad, lets RewardCallback credit the coins, then clears the ad and loads another. With none
 * loaded, it sets the pending flag and, when online, says ads are loading.
 */
package main;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.teltator.powerBattery.activities.MainActivity;

/** The rewards button: shows a loaded ad, or marks the user as waiting for the next one. */
public final class RewardsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RewardsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RewardedAd rewardedAd = activity.getRewardedAd();
        if (rewardedAd != null) {
            rewardedAd.show(activity, new RewardCallback(activity));
            // An ad is shown only once: drop it and request the next one.
            activity.setRewardedAd(null);
            activity.loadRewardedAd();
        } else {
            // MainActivity's load callback shows the next ad that loads to a waiting user.
            activity.setPendingReward(true);
            // When offline, the flag is still set but no message appears.
            if (!activity.isOffline()) {
                Toast.makeText(activity.getApplicationContext(), "Loading ads!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
