/*
 * Shows the battery level and charging state on the home page without keeping a receiver
 * registered. Each onResume reads the last sticky battery intent and formats it with
 * BatteryLevelReceiver's helpers. Because the pager resumes only its current page, this runs each
 * time the page becomes the current one.
 */
package fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teltator.powerBattery.R;
import com.teltator.powerBattery.broadcasts.BatteryLevelReceiver;

/** The home page: the battery's level and charging state. */
public final class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null receiver only reads the last, sticky, battery intent.
        Intent battery = requireContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // With no sticky intent yet, the texts keep what the layout shows.
        if (battery != null) {
            View view = requireView();
            ((TextView) view.findViewById(R.id.battery_level)).setText(BatteryLevelReceiver.levelOf(battery) + "%");
            ((TextView) view.findViewById(R.id.charging_state)).setText(BatteryLevelReceiver.stateOf(battery));
        }
    }
}
