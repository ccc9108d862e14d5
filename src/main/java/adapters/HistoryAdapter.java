/*
 * Feeds the recorded battery history into a RecyclerView. A caller fills the public items list,
 * and its size alone decides how many rows exist. Each row is inflated from item_history once, and
 * its two TextViews are looked up once in ViewHolder. On scroll the row is rebound with the item's
 * text and its timestamp, shown as a date and time in the default locale's style.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teltator.powerBattery.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import data.BatteryHistory;

/** Lists the battery history: each row shows its text and its time. */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    public final Context context;
    public List<BatteryHistory> items = new ArrayList<>();

    public HistoryAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but the row is not attached,
        // since RecyclerView adds rows itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BatteryHistory item = items.get(position);
        holder.data.setText(item.allData);
        holder.time.setText(DateFormat.getDateTimeInstance().format(new Date(item.timeStamp)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView data;
        public final TextView time;

        public ViewHolder(View view) {
            super(view);
            data = view.findViewById(R.id.history_data);
            time = view.findViewById(R.id.history_time);
        }
    }
}
