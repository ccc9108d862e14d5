/*
 * Inflates the battery statistics layout, confirms that each required child view exists, and
 * builds a binding from the views it uses. The view model's history LiveData is observed with the
 * view lifecycle owner through a HistoryListObserver. That observer switches between the list and
 * the empty-history report and pushes each new list into the adapter. Because the observer reads
 * recyclerView, historyReport and adapter from this fragment, all three are assigned before
 * observe is called. Both button listeners keep a reference to this fragment.
 */
package app.battery.stats;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teltator.powerBattery.R;

import kotlin.jvm.internal.Intrinsics;

import adapters.HistoryAdapter;
import databinding.BatteryStatisticsBinding;
import observers.LiveDataObserver;
import viewmodels.BatteryHistoryViewModel;

/**
 * Shows the battery history list and wires the battery summary and speed test buttons. Its fields
 * are filled in onCreateView, and the listeners and observer created there read them back from this fragment.
 */
public final class BatteryStatisticsFragment extends Fragment {
    /**
     * Holds the root LinearLayout, both buttons, the report text, the list and the speed section.
     * It is built only after every required view has been found.
     */
    public BatteryStatisticsBinding batteryStatisticsBinding;
    /**
     * Created in onCreateView and shared with HistoryListObserver, which replaces its items on
     * each history update.
     */
    public HistoryAdapter adapter;

    /**
     * Same view as the binding's recycler view. HistoryListObserver shows it only when the history
     * list is non-empty.
     */
    public RecyclerView recyclerView;

    /**
     * HistoryListObserver makes this visible when the history list is empty and hides it
     * otherwise.
     */
    public TextView historyReport;

    /**
     * Obtained from a ViewModelProvider scoped to this fragment's ViewModelStore, so a recreated
     * view gets the same instance back.
     */
    public BatteryHistoryViewModel batteryHistoryViewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_battery_statistics, container, false);

        // i always holds the id of the view being looked up. When a lookup returns null, the
        // nesting falls through to the throw at the end with that id.
        int i = R.id.battery_stats;
        MaterialButton batteryStats = (MaterialButton) ViewBindings.findChildViewById(view, R.id.battery_stats);
        if (batteryStats != null) {
            i = R.id.history_report;
            TextView historyReport = (TextView) ViewBindings.findChildViewById(view, R.id.history_report);
            if (historyReport != null) {
                i = R.id.history_text;
                TextView historyText = (TextView) ViewBindings.findChildViewById(view, R.id.history_text);
                if (historyText != null) {
                    i = R.id.recyclerview;
                    RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
                    if (recyclerview != null) {
                        i = R.id.speed;
                        ConstraintLayout speed = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.speed);
                        if (speed != null) {
                            i = R.id.speed_test;
                            MaterialButton speedTest = (MaterialButton) ViewBindings.findChildViewById(view, R.id.speed_test);
                            if (speedTest != null) {
                                i = R.id.speed_text;
                                TextView speedText = (TextView) ViewBindings.findChildViewById(view, R.id.speed_text);
                                if (speedText != null) {
                                    i = R.id.stats;
                                    ConstraintLayout stats = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.stats);
                                    if (stats != null) {
                                        i = R.id.stats_text;
                                        TextView statsText = (TextView) ViewBindings.findChildViewById(view, R.id.stats_text);
                                        // historyText, speedText, stats and statsText are not
                                        // passed to the binding, but the chain still requires
                                        // them, so a layout lacking any of them fails here.
                                        if (statsText != null) {
                                            // The root view is cast to LinearLayout, so a layout
                                            // whose root is another type throws ClassCastException
                                            // here.
                                            LinearLayout linearLayout = (LinearLayout) view;

                                            batteryStatisticsBinding = new BatteryStatisticsBinding(
                                                    linearLayout, batteryStats, historyReport, recyclerview, speed, speedTest);

                                            // Initialize the battery history view model.
                                            batteryHistoryViewModel =
                                                    new ViewModelProvider(this).get(BatteryHistoryViewModel.class);

                                            // Set the recycler view and history report text views.
                                            RecyclerView binding = batteryStatisticsBinding.recyclerview;
                                            Intrinsics.checkNotNullExpressionValue(binding, "batteryStatisticsBinding.recyclerview");
                                            recyclerView = binding;
                                            TextView textView = batteryStatisticsBinding.historyReport;
                                            Intrinsics.checkNotNullExpressionValue(textView, "batteryStatisticsBinding.historyReport");
                                            this.historyReport = textView;

                                            // Create the history adapter.
                                            Context context = getContext();
                                            // Made before the observer is registered, because
                                            // HistoryListObserver throws through Intrinsics if
                                            // adapter is still null when it runs.
                                            adapter = new HistoryAdapter(context);

                                            // Battery usage summary button
                                            batteryStatisticsBinding.batteryStats.setOnClickListener(
                                                    new BatteryUsageClickListener(this));

                                            // show speed only for API 26+
                                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                                // Below API 26 the whole speed section is removed
                                                // from the layout, and the speed test button gets no
                                                // listener.
                                                batteryStatisticsBinding.speed.setVisibility(View.GONE);
                                            } else {
                                                // Set test button to redirect to SpeedTest Activity
                                                batteryStatisticsBinding.speedTest.setOnClickListener(
                                                        new SpeedTestClickListener(this));
                                            }

                                            // Observe the LiveData in the view model.
                                            batteryHistoryViewModel.histories.observe(getViewLifecycleOwner(),
                                                    new LiveDataObserver(new HistoryListObserver(this)));

                                            // Set the recycler view adapter and layout manager.
                                            recyclerView.setAdapter(adapter);
                                            // The default LinearLayoutManager orientation is
                                            // vertical, so history rows form a single scrolling
                                            // column.
                                            recyclerView.setLayoutManager(
                                                    new LinearLayoutManager(getContext()));

                                            LinearLayout root = batteryStatisticsBinding.root;
                                            Intrinsics.checkNotNullExpressionValue(root, "batteryStatisticsBinding.root");
                                            // This is the same view inflated above, now with its
                                            // listeners and observer attached.
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if R.id.speed is absent, i still equals R.id.speed, and the message ends
        // with that id's fully qualified resource name.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
