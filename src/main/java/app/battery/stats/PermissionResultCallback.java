/*
 * Receives the result of the notification permission request and syncs the settings switch to it.
 * A grant checks the switch and calls enableNotifications, while a denial unchecks it and shows a
 * short toast.
 */
package app.battery.stats;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * A callback for result of the notifications permission request.
 *
 * @param fragment Reference to the fragment.
 */
public final class PermissionResultCallback implements androidx.activity.result.ActivityResultCallback<Boolean> {
    public final SettingsFragment fragment;


    public PermissionResultCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }


    // callback for permission launcher
    @Override
    public void onActivityResult(Boolean obj) {
        SettingsFragment fragment = this.fragment;
        // Unboxing throws NullPointerException if the launcher ever passes null.
        boolean isGranted = obj;

        Intrinsics.checkNotNullParameter(fragment, "this$0");

        if(isGranted) {
            fragment.binding().notificationSwitch.setChecked(true);
            fragment.enableNotifications();
        } else {
            fragment.binding().notificationSwitch.setChecked(false);
            Context context = fragment.requireContext();
            Toast.makeText(context, "Notification permission required",
                    Toast.LENGTH_SHORT).show();
        }
    }


}
