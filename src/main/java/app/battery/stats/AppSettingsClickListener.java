package app.battery.stats;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * A click listener for the "Settings" button in the snackbar shown when
 * notifications permission is blocked.
 * Upon click, it takes to the app settings screen to manually fix permissions.
 *
 * @param fragment A reference to the fragment containing the button.
 */
public final class AppSettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public AppSettingsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Opens this app's system details page, where the user can grant the blocked permission by
        // hand.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The "package" scheme with this app's package name gives a URI such as
        // "package:com.example.app", which selects this app's details page.
        Uri fromParts = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(\"package\", req\u2026text().packageName, null)");
        intent.setData(fromParts);
        fragment.startActivity(intent);
    }
}
