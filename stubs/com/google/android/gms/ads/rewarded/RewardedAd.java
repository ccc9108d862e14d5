// Stand-in for Google Mobile Ads, which no registry here serves: see README.
// A load answers on the main thread, as the real SDK does, with an ad whose show grants its
// reward at once; failNextLoad makes the next load fail instead.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private static String nextLoadError;

    /** Makes the next load fail with the given message. */
    public static void failNextLoad(String message) {
        nextLoadError = message;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback callback) {
        final String error = nextLoadError;
        nextLoadError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(new LoadAdError(error));
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    /**
     * Ignores the activity and grants the reward on every call; the SDK opens a full-screen ad and
     * shows each ad only once.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        listener.onUserEarnedReward(new RewardItem() { });
    }
}
