// Stand-in for Google Mobile Ads, which no registry here serves: see README.
package com.google.android.gms.ads.rewarded;

/** The reward that a watched ad grants. */
public interface RewardItem {
}
