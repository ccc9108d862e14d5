/*
 * Runs the settings page. onCreateView wraps the inflated layout in a SettingsBinding and shows
 * the stored notification choice. It then hooks the switch to NotificationSwitchListener and puts
 * a fresh RewardsTextUpdater in the static rewardsUpdater before filling the wallet text.
 * enableNotifications writes the switch state to the "permanent_notification" preference and
 * starts or stops Battery_service to match, so the preference and the service follow the same
 * switch.
 */
package app.battery.stats;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.teltator.powerBattery.Battery_service;
import com.teltator.powerBattery.R;

import databinding.SettingsBinding;

/** The settings page: the permanent notification switch and the wallet. */
public final class SettingsFragment extends Fragment {
    /** Refreshes the wallet text of the settings page made last; null until one is made. */
    public static RewardsTextUpdater rewardsUpdater;

    /**
     * Created as a field so the launcher exists before the fragment is created, which
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this));

    private SettingsBinding binding;

    public SettingsBinding binding() {
        return binding;
    }

    public SharedPreferences preferences() {
        // The same file name and private mode are used on every call, so the switch reads back
        // what enableNotifications writes.
        return requireContext().getSharedPreferences("com.teltator.powerBattery", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        binding = new SettingsBinding(root, root.findViewById(R.id.notification_switch),
                root.findViewById(R.id.rewards_text));
        // The stored state, with MainActivity's default, is shown before the listener is attached.
        binding.notificationSwitch.setChecked(preferences().getBoolean("permanent_notification",
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU));
        binding.notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));
        rewardsUpdater = new RewardsTextUpdater(this);
        rewardsUpdater.updateRewardsText();
        return root;
    }

    /** Stores the switch's state and starts or stops the notification service to match. */
    public void enableNotifications() {
        SwitchMaterial notificationSwitch = binding.notificationSwitch;
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences().edit().putBoolean("permanent_notification", notificationSwitch.isChecked()).apply();
        Intent intent = new Intent(requireContext(), Battery_service.class);
        if (notificationSwitch.isChecked()) {
            // ContextCompat uses startForegroundService from Android 8 on and startService below
            // it.
            ContextCompat.startForegroundService(requireContext(), intent);
        } else {
            requireContext().stopService(intent);
        }
    }
}
