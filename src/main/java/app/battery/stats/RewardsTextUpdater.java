package app.battery.stats;

import com.teltator.powerBattery.R;

/**
 * A helper class to update the rewards text.
 *
 * @param fragment A reference to the fragment that is using this updater.
 */
public final class RewardsTextUpdater {
    public final SettingsFragment fragment;

    public RewardsTextUpdater(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final void updateRewardsText() {
        SettingsFragment fragment = this.fragment;
        // A missing "rewards" key shows 0; a stored 25 shows "25 " followed by the wallet_text
        // string.
        fragment.binding().rewardsText.setText(fragment.preferences().getLong("rewards", 0L) + " " +
                fragment.getString(R.string.wallet_text));
    }
}
