/*
 * Implements the battery-history database by telling Room how to create, drop, open and validate
 * its single table, BatteryHistoryDB, at schema version 1. Room uses createOpenHelper to obtain
 * the SQLite helper. The delegate's callbacks then run as the file is handled: createAllTables
 * builds a new file, onValidateSchema checks an existing table against the expected layout, and
 * onOpen wires the open connection into the database object. The same class also supplies the
 * invalidation tracker, an empty converter map and an empty auto-migration list, and a DAO that is
 * created once per database instance.
 */
package com.teltator.powerBattery.dp;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.BatteryHistoryDao;
import dao.BatteryHistoryDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class BatteryHistoryRoomDB_Impl extends BatteryHistoryRoomDB {
  public volatile BatteryHistoryDao _batteryHistoryDB_Dao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets schema version 1. The two strings after the delegate are this schema's
    // identity hash and a legacy hash, which Room checks against room_master_table to detect a
    // changed schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
          // allData is the primary key, so storing text that is already present conflicts with the
          // existing row. Neither column accepts null.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `BatteryHistoryDB` (`allData` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`allData`))");
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // This hash must stay identical to the first string passed to RoomOpenHelper below.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e794c334a8bf8b3209ca77f25057ffc7')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
          // Only the data table is dropped; room_master_table and its hash row stay.
          _db.execSQL("DROP TABLE IF EXISTS `BatteryHistoryDB`");
          if (BatteryHistoryRoomDB_Impl.this.mCallbacks != null) {
            // the callbacks do nothing here; each registered entry must still be non-null
            for (int _i = 0, _size = BatteryHistoryRoomDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
              Objects.requireNonNull(BatteryHistoryRoomDB_Impl.this.mCallbacks.get(_i));
            }
          }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase _db) {
          if (BatteryHistoryRoomDB_Impl.this.mCallbacks != null) {
            for (int _i = 0, _size = BatteryHistoryRoomDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
              Objects.requireNonNull(BatteryHistoryRoomDB_Impl.this.mCallbacks.get(_i));
            }
          }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
          // mDatabase is set first, so the tracker and every callback receive the database already
          // stored.
          BatteryHistoryRoomDB_Impl.this.mDatabase = _db;
          // Starts change tracking on this connection so observers of BatteryHistoryDB can be
          // notified of writes.
          BatteryHistoryRoomDB_Impl.this.internalInitInvalidationTracker(_db);
          if (BatteryHistoryRoomDB_Impl.this.mCallbacks != null) {
            for (int _i = 0, _size = BatteryHistoryRoomDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
              BatteryHistoryRoomDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
            }
          }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase _db) {
          // Removes any FTS content-sync triggers before a migration changes tables.
          DBUtil.dropFtsSyncTriggers(_db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase _db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
          final HashMap<String, TableInfo.Column> _columnsBatteryHistoryDB = new HashMap<String, TableInfo.Column>(2);
          // The arguments are name, type, not-null, primary-key position, default value and origin
          // flag. allData has position 1, so it is the only key column.
          _columnsBatteryHistoryDB.put("allData", new TableInfo.Column("allData", "TEXT", true, 1, null, 1));
          // Position 0 means timeStamp is not part of the primary key.
          _columnsBatteryHistoryDB.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysBatteryHistoryDB = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesBatteryHistoryDB = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoBatteryHistoryDB = new TableInfo("BatteryHistoryDB", _columnsBatteryHistoryDB, _foreignKeysBatteryHistoryDB, _indicesBatteryHistoryDB);
          // Reads the real columns, keys and indices from the file. Any difference, for example
          // timeStamp stored as TEXT, fails validation, and the message prints both layouts.
          final TableInfo _existingBatteryHistoryDB = TableInfo.read(_db, "BatteryHistoryDB");
          if (!_infoBatteryHistoryDB.equals(_existingBatteryHistoryDB)) {
            return new RoomOpenHelper.ValidationResult(false, "BatteryHistoryDB(com.teltator.powerBattery.dp.BatteryHistoryDB).\n"
                    + " Expected:\n" + _infoBatteryHistoryDB + "\n"
                    + " Found:\n" + _existingBatteryHistoryDB);
          }
          return new RoomOpenHelper.ValidationResult(true, null);
        }
      }, "e794c334a8bf8b3209ca77f25057ffc7", "f97cf5a152e8d74661cd90fcd2346dac");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked before the SQLite configuration is built, so a missing context fails here with a
    // clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags keep the file out of the no-backup directory and disallow losing data
    // when recovering a corrupt file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete blocks until it finishes.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Without setTransactionSuccessful, the endTransaction in finally rolls back, so a failed
    // delete leaves every row in place. The table itself is kept, unlike in dropAllTables.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BatteryHistoryDB`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only BatteryHistoryDB is watched; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BatteryHistoryDB");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is listed with no type converters.
    _typeConvertersMap.put(BatteryHistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The specs map is not read; the list is always empty.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public BatteryHistoryDao batteryDao() {
    // Double-checked lazy creation: the volatile field allows a lock-free read once the DAO
    // exists.
    if (_batteryHistoryDB_Dao != null) {
      return _batteryHistoryDB_Dao;
    } else {
      synchronized(this) {
        // The recheck under the per-instance lock keeps two threads from each creating a DAO.
        if(_batteryHistoryDB_Dao == null) {
          _batteryHistoryDB_Dao = new BatteryHistoryDao_Impl(this);
        }
        return _batteryHistoryDB_Dao;
      }
    }
  }
}
