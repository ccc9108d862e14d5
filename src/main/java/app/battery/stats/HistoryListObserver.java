package app.battery.stats;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import adapters.HistoryAdapter;
import data.BatteryHistory;

/** An observer that updates the UI when there is a new battery history list. */
public final class HistoryListObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final BatteryStatisticsFragment fragment;

    public HistoryListObserver(BatteryStatisticsFragment fragment) {
        // Each of recyclerView, historyReport and adapter must already be assigned on the
        // fragment; any unset one throws through Intrinsics.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        // Unchecked cast: a non-list value throws ClassCastException, and a null list fails the
        // check on the next line.
        List<BatteryHistory> list = (List) value;
        Intrinsics.checkNotNullParameter(list, "batteryHistories");

        // Show or hide the report based on the data availability.
        if (list.isEmpty()) {
            // An empty list hides the list and shows historyReport; a non-empty list does the
            // reverse, so exactly one of the two is visible.
            RecyclerView recyclerView = fragment.recyclerView;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                // throw null keeps this branch from falling through even if the Intrinsics call
                // were to return.
                throw null;
            }
            TextView historyReport = fragment.historyReport;
            if (historyReport != null) {
                historyReport.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("historyReport");
                throw null;
            }
        } else {
            RecyclerView recyclerView = fragment.recyclerView;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            TextView historyReport = fragment.historyReport;
            if (historyReport != null) {
                historyReport.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("historyReport");
                throw null;
            }
        }

        // Update the adapter data set and notify the change.
        HistoryAdapter adapter = fragment.adapter;
        if (adapter != null) {
            // The adapter keeps this same list reference rather than a copy, so later changes to
            // the list show through it.
            adapter.items = list;
            adapter.notifyDataSetChanged();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        return Unit.INSTANCE;
    }
}
