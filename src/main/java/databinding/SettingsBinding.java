/*
 * A plain holder for the settings page's views. SettingsFragment.onCreateView fills it using
 * findViewById on the inflated root, so the fields belong to that page's current view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** The views of fragment_settings that SettingsFragment and its listeners use. */
public final class SettingsBinding {
    public final View root;
    public final SwitchMaterial notificationSwitch;
    public final TextView rewardsText;

    public SettingsBinding(View root, SwitchMaterial notificationSwitch, TextView rewardsText) {
        this.root = root;
        this.notificationSwitch = notificationSwitch;
        this.rewardsText = rewardsText;
    }
}
