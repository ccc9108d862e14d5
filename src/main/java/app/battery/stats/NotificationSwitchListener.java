package app.battery.stats;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

/**
 * A switch listener for the notifications permission toggle. Upon change,
 * it checks if enabling notifications is supported and requests notification permission if necessary,
 * or else shows a warning snackbar to take the user to the app settings screen.
 *
 * @param fragment A reference to the fragment containing the switch.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Ignores isChecked: every change of the switch runs the same permission check.
     */
    public final SettingsFragment fragment;

    public NotificationSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(switchView, "switchView");

        // Check if enabling notifications is supported and request permission if necessary.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older devices
            // skip straight to enableNotifications.
            Context context = fragment.requireContext();
            String permission = "android.permission.POST_NOTIFICATIONS";
            int permissionResult = ContextCompat.checkSelfPermission(context, permission);
            // Only a result of 0 falls through to enableNotifications; any other result either
            // requests the permission or shows the snackbar.
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                // If no permission is granted, try requesting the permission if it can be
                // requested. Else, show settings screen to manually change it.
                if (!fragment.shouldShowRequestPermissionRationale(permission)) {
                    fragment.permissionLauncher.launch(permission);
                } else {
                    // The switch is reset to off because notifications stay disabled until the
                    // permission is granted from app settings.
                    switchView.setChecked(false);
                    Snackbar snackbar = Snackbar.make(fragment.binding().root,
                            "Notification blocked", Snackbar.LENGTH_LONG);
                    AppSettingsClickListener appSettingsClickListener =
                            new AppSettingsClickListener(fragment);
                    snackbar.setAction("Settings", appSettingsClickListener);
                    snackbar.show();
                }
                // Returns here so that enableNotifications never runs while the permission is
                // missing.
                return;
            }
        }

        fragment.enableNotifications();
    }
}
