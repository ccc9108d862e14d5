package app.battery.stats;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * A click listener for the "Battery stats" button in the {@link BatteryStatisticsFragment}.
 * Upon click, it launches the system's battery usage summary screen, or shows an alert dialog
 * if the device does not have a battery summary.
 *
 * @param fragment A reference to the fragment containing the button.
 */
public final class BatteryUsageClickListener implements View.OnClickListener {
    public final BatteryStatisticsFragment fragment;

    public BatteryUsageClickListener(BatteryStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BatteryStatisticsFragment fragment = this.fragment;
        // Fails fast if the listener was built with a null fragment, before any intent or dialog
        // work.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        try {
            Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
            PackageManager packageManager = fragment.requireActivity().getPackageManager();
            // The summary screen is launched only when some activity resolves
            // ACTION_POWER_USAGE_SUMMARY; otherwise the alert dialog below is shown instead.
            if (packageManager.resolveActivity(intent, 0) != null) {
                fragment.startActivity(intent);
                return;
            }
            new AlertDialog.Builder(fragment.getContext())
                    .setTitle("Summary not found")
                    .setMessage("Your phone does not have battery summary")
                    .setPositiveButton(android.R.string.ok, new DismissDialogListener())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } catch (ActivityNotFoundException e) {
            // An ActivityNotFoundException here is only printed, so the user sees neither the
            // summary screen nor the dialog.
            e.printStackTrace();
        }
    }
}
