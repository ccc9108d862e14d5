/*
 * A Room entity for one history row. allData is the primary key, so the table keeps one row per
 * distinct text, and rows are rebuilt through the two-argument constructor.
 */
package data;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One recorded battery change: its text and when it happened (milliseconds since the epoch). */
@Entity(tableName = "BatteryHistoryDB")
public class BatteryHistory {
    @PrimaryKey
    @NonNull
    public String allData;
    public long timeStamp;

    public BatteryHistory(@NonNull String allData, long timeStamp) {
        this.allData = allData;
        this.timeStamp = timeStamp;
    }
}
