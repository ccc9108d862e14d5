package app.battery.stats;

import android.content.Intent;
import android.view.View;

import com.teltator.powerBattery.activities.SpeedTestActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * A click listener for the "Speed test" button in the {@link BatteryStatisticsFragment}.
 * Upon click, it launches a new activity to perform a speed test.
 *
 * @param fragment A reference to the fragment containing the button.
 */
public final class SpeedTestClickListener implements View.OnClickListener {
    public final BatteryStatisticsFragment fragment;

    public SpeedTestClickListener(BatteryStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BatteryStatisticsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // BatteryStatisticsFragment attaches this listener only on API 26 and above, so this
        // explicit SpeedTestActivity intent is never built on older devices.
        Intent intent = new Intent(fragment.getContext(), SpeedTestActivity.class);
        fragment.startActivity(intent);
    }
}
