package app.battery.stats;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * A dialog click listener that cancels the dialog upon click.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // cancel() rather than dismiss(), so a cancel listener set on the dialog also runs.
        dialog.cancel();
    }
}
