/*
 * Concrete database setup for one table, BatteryHistoryDB. e builds an s_2 open helper whose
 * callback creates, drops, opens and validates the schema, then hands it to config.c.a together
 * with the context and name taken from config. d, j, i and g report table names, converters and
 * migrations, all of them empty apart from the one table. batteryHistoryDao lazily creates a
 * single shared DAO.
 */
package com.teltator.powerBattery.dp;

import android.content.Context;

import app.ads.z_2;

import h1.i_2;
import h1.r_2;
import h1.s_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PowerBatteryDatabase_Impl extends PowerBatteryDatabase {
  public static final int DEFAULT_VALUE;
  /**
   * Written only under the lock in batteryHistoryDao; being volatile lets the unsynchronized first
   * read see an instance that another thread has fully built.
   */
  public volatile batteryhistory.BatteryHistoryDao_Impl batteryHistoryDao;

  static {
    DEFAULT_VALUE = 0;
  }

  @Override
  public final l1.d_2 e(h1.c_2 config) {
    final s_2 openHelper = new s_2(config, new s_2.a_2(1) {
      @Override
      public void a(m1.c_2 db) {
        // allData is the primary key, so each distinct allData string occupies one row; both
        // columns reject null.
        db.h("CREATE TABLE IF NOT EXISTS `BatteryHistoryDB` (`allData` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`allData`))");
        db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored under fixed id 42 is the same string passed as the first trailing
        // argument to s_2 below.
        db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e794c334a8bf8b3209ca77f25057ffc7')");
      }

      @Override
      public void b(m1.c_2 db) {
        // b removes the battery history table entirely, along with its rows.
        db.h("DROP TABLE IF EXISTS `BatteryHistoryDB`");
      }

      @Override
      public void c(m1.c_2 db) {
      }

      @Override
      public void d(m1.c_2 db) {
        // Order matters here: field a holds the opened db before m(db) runs, and only after that
        // does each callback in g, in list order, receive it; a null g skips the callbacks.
        PowerBatteryDatabase_Impl.this.a = db;
        PowerBatteryDatabase_Impl.this.m(db);
        final List<? extends r_2.b_2> _callbacks = PowerBatteryDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (final r_2.b_2 _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void e() {
      }

      @Override
      public void f(m1.c_2 db) {
        z_2.a(db);
      }

      @Override
      public s_2.b_2 g(m1.c_2 db) {
        // Expected shape of the table: two non-null columns, TEXT allData and INTEGER timeStamp,
        // with no foreign keys and no indices.
        final HashMap<String, j1.a_2.a_3> _columnsBatteryHistoryDB = new HashMap<String, j1.a_2.a_3>(2);
        _columnsBatteryHistoryDB.put("allData", new j1.a_2.a_3(1, 1, "allData", "TEXT", null, true));
        _columnsBatteryHistoryDB.put("timeStamp", new j1.a_2.a_3(0, 1, "timeStamp", "INTEGER", null, true));
        final HashSet<j1.a_2.c_2> _foreignKeysBatteryHistoryDB = new HashSet<j1.a_2.c_2>(0);
        final HashSet<j1.a_2.d_2> _indicesBatteryHistoryDB = new HashSet<j1.a_2.d_2>(0);
        final j1.a_2 _infoBatteryHistoryDB = new j1.a_2("BatteryHistoryDB", _columnsBatteryHistoryDB, _foreignKeysBatteryHistoryDB, _indicesBatteryHistoryDB);
        // Reads the table's actual description from the open database so it can be compared with
        // the expected one.
        final j1.a_2 _existingBatteryHistoryDB = j1.a_2.a(db, "BatteryHistoryDB");
        if (!_infoBatteryHistoryDB.equals(_existingBatteryHistoryDB)) {
          // On any mismatch, the result carries false and a message that prints the expected and
          // found descriptions one after the other.
          return new s_2.b_2("BatteryHistoryDB(com.teltator.powerBattery.dp.BatteryHistory).\n"
                  + " Expected:\n" + _infoBatteryHistoryDB + "\n"
                  + " Found:\n" + _existingBatteryHistoryDB, false);
        }
        // A null message with true means the stored schema matched.
        return new s_2.b_2(null, true);
      }
    }, "e794c334a8bf8b3209ca77f25057ffc7", "f97cf5a152e8d74661cd90fcd2346dac");
    final Context context = config.a;
    final String name = config.b;
    // Context and name come from config fields a and b and are bundled with the open helper; the
    // final false is passed through unchanged.
    final l1.d_2.b_2 _sqliteConfig = new l1.d_2.b_2(context, name, openHelper, false);
    return config.c.a(_sqliteConfig);
  }

  @Override
  public final i_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty, so BatteryHistoryDB is the only table name i_2 receives.
    return new i_2(this, _shadowTablesMap, _viewTables,
        "BatteryHistoryDB");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO class is registered with an empty converter list.
    _typeConvertersMap.put(batteryhistory.BatteryHistoryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<Object>> i() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List g(final LinkedHashMap autoMigrationSpecs) {
    // No migrations are supplied, whatever specs are passed in.
    return Arrays.asList();
  }

  @Override
  public final batteryhistory.BatteryHistoryDao batteryHistoryDao() {
    // Double-checked locking: the unlocked check covers the common case, and the second check
    // inside the lock keeps two threads that both saw null from creating two
    // BatteryHistoryDao_Impl objects.
    if (batteryHistoryDao != null) {
      return batteryHistoryDao;
    } else {
      synchronized(this) {
        if(batteryHistoryDao == null) {
          batteryHistoryDao = new batteryhistory.BatteryHistoryDao_Impl(this);
        }
        return batteryHistoryDao;
      }
    }
  }
}
