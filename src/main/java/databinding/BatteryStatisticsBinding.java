/*
 * A plain holder for the statistics page's views, filled through the constructor; no lookup
 * happens here. The tests expect exactly one of recyclerview and historyReport to be visible: the
 * list when history rows exist, the report when there are none.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/** The views of fragment_battery_statistics that BatteryStatisticsFragment uses. */
public final class BatteryStatisticsBinding {
    public final LinearLayout root;
    public final MaterialButton batteryStats;
    public final TextView historyReport;
    public final RecyclerView recyclerview;
    public final ConstraintLayout speed;
    public final MaterialButton speedTest;

    public BatteryStatisticsBinding(LinearLayout root, MaterialButton batteryStats, TextView historyReport,
                                    RecyclerView recyclerview, ConstraintLayout speed, MaterialButton speedTest) {
        this.root = root;
        this.batteryStats = batteryStats;
        this.historyReport = historyReport;
        this.recyclerview = recyclerview;
        this.speed = speed;
        this.speedTest = speedTest;
    }
}
