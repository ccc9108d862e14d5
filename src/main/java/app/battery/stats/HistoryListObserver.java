package app.battery.stats;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import adapters.HistoryAdapter;
import data.BatteryHistory;
import runtime.NullChecks;

/** An observer that updates the UI when there is a new battery history list. */
public final class HistoryListObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final BatteryStatisticsFragment fragment;

    public HistoryListObserver(BatteryStatisticsFragment fragment) {
        // Each of recyclerView, historyReport and adapter must already be assigned on the
        // fragment; any unset one throws through NullChecks.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        // Unchecked cast: a non-list value throws ClassCastException, and a null list fails the
        // check on the next line.
        List<BatteryHistory> list = (List) value;
        NullChecks.checkNotNullParameter(list, "batteryHistories");

        // Show or hide the report based on the data availability.
        if (list.isEmpty()) {
            // An empty list hides the list and shows historyReport; a non-empty list does the
            // reverse, so exactly one of the two is visible.
            RecyclerView recyclerView = fragment.recyclerView;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            } else {
                NullChecks.throwUninitializedPropertyAccessException("recyclerView");
                // throw null keeps this branch from falling through even if the NullChecks call
                // were to return.
                throw null;
            }
            TextView historyReport = fragment.historyReport;
            if (historyReport != null) {
                historyReport.setVisibility(View.VISIBLE);
            } else {
                NullChecks.throwUninitializedPropertyAccessException("historyReport");
                throw null;
            }
        } else {
            RecyclerView recyclerView = fragment.recyclerView;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                NullChecks.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            TextView historyReport = fragment.historyReport;
            if (historyReport != null) {
                historyReport.setVisibility(View.GONE);
            } else {
                NullChecks.throwUninitializedPropertyAccessException("historyReport");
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
            NullChecks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        return Unit.INSTANCE;
    }
}
