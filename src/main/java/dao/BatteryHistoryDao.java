/*
 * Room access to the BatteryHistoryDB table: inserts from the receiver, and a newest-first list
 * that the view model observes.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import data.BatteryHistory;

@Dao
public interface BatteryHistoryDao {
    /** A row with the same text is replaced, so it carries the latest time. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BatteryHistory batteryHistory);

    /**
     * While the list is observed, it is queried again whenever the table changes.
     */
    @Query("SELECT * FROM BatteryHistoryDB ORDER BY timeStamp DESC")
    LiveData<List<BatteryHistory>> getAll();
}
