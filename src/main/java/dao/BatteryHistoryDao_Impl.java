/*
 * Carries out BatteryHistoryDao against a RoomDatabase. The constructor builds one insertion
 * adapter whose INSERT OR REPLACE statement is reused, and insert runs it inside a transaction.
 * getAll wraps a single acquired query in LiveData from the invalidation tracker. While the
 * LiveData is observed, the callable runs again off the main thread each time BatteryHistoryDB
 * changes.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import data.BatteryHistory;

/** Written by hand in the shape of Room 2.6's generated code. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BatteryHistoryDao_Impl implements BatteryHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BatteryHistory> __insertionAdapterOfBatteryHistory;

  public BatteryHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatteryHistory = new EntityInsertionAdapter<BatteryHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE gives the REPLACE conflict rule: if the allData key already exists, that row
        // is deleted and the new one inserted.
        return "INSERT OR REPLACE INTO `BatteryHistoryDB` (`allData`,`timeStamp`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final BatteryHistory entity) {
        // Bind indexes are 1-based and follow the order of the placeholders: allData, then
        // timeStamp.
        statement.bindString(1, entity.allData);
        statement.bindLong(2, entity.timeStamp);
      }
    };
  }

  @Override
  public void insert(final BatteryHistory batteryHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBatteryHistory.insert(batteryHistory);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, so an exception during the
      // insert leaves the table unchanged.
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<BatteryHistory>> getAll() {
    final String _sql = "SELECT * FROM BatteryHistoryDB ORDER BY timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the tracker which table invalidates the result; false means the query
    // runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"BatteryHistoryDB"}, false, new Callable<List<BatteryHistory>>() {
      @Override
      @Nullable
      public List<BatteryHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAllData = CursorUtil.getColumnIndexOrThrow(_cursor, "allData");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final List<BatteryHistory> _result = new ArrayList<BatteryHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new BatteryHistory(_cursor.getString(_cursorIndexOfAllData), _cursor.getLong(_cursorIndexOfTimeStamp)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every rerun of call, so it goes back to Room's pool only when
        // the callable itself is collected.
        _statement.release();
      }
    });
  }
}
