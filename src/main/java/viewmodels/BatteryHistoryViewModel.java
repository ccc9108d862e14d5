/*
 * Holds one LiveData of the history query, taken from the DAO when the view model is made. The
 * query runs only while it is observed, and a page recreated after a configuration change gets the
 * same view model and LiveData.
 */
package viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.teltator.powerBattery.dp.BatteryHistoryRoomDB;

import java.util.List;

import data.BatteryHistory;

/** The stored battery history, newest first. */
public final class BatteryHistoryViewModel extends AndroidViewModel {
    public final LiveData<List<BatteryHistory>> histories;

    public BatteryHistoryViewModel(@NonNull Application application) {
        super(application);
        histories = BatteryHistoryRoomDB.getDatabase(application).batteryDao().getAll();
    }
}
