package com.teltator.powerBattery.dp;

import android.content.Context;

import d1.j_2;
import d1.p_2;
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
  /**
   * Volatile so that a reader on another thread sees the DAO only after it is fully built.
   */
  public volatile BatteryHistoryDao _batteryHistoryDB_Dao;

  @Override
  public g1.b_2 d(d1.c_2 configuration) {
    final p_2 _openCallback = new p_2(configuration, new p_2.a_2(1) {
        @Override
        public void a(g1.a_2 _db) {
          // allData is the primary key, so two rows with identical text cannot coexist.
          _db.e("CREATE TABLE IF NOT EXISTS `BatteryHistoryDB` (`allData` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`allData`))");
          _db.e("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          // This hash must stay identical to the first string passed to p_2 below.
          _db.e("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e794c334a8bf8b3209ca77f25057ffc7')");
        }

        @Override
        public void b(g1.a_2 _db) {
          // All stored history is lost here, since nothing is copied before the drop.
          _db.e("DROP TABLE IF EXISTS `BatteryHistoryDB`");
          if (BatteryHistoryRoomDB_Impl.this.g != null) {
            // the callbacks do nothing here; each registered entry must still be non-null
            for (int _i = 0, _size = BatteryHistoryRoomDB_Impl.this.g.size(); _i < _size; _i++) {
              Objects.requireNonNull(BatteryHistoryRoomDB_Impl.this.g.get(_i));
            }
          }
        }

        @Override
        public void c(g1.a_2 _db) {
          if (BatteryHistoryRoomDB_Impl.this.g != null) {
            for (int _i = 0, _size = BatteryHistoryRoomDB_Impl.this.g.size(); _i < _size; _i++) {
              Objects.requireNonNull(BatteryHistoryRoomDB_Impl.this.g.get(_i));
            }
          }
        }

        @Override
        public void d(g1.a_2 _db) {
          // Field a is set first, so k and every g entry receive the database already stored.
          BatteryHistoryRoomDB_Impl.this.a = _db;
          BatteryHistoryRoomDB_Impl.this.k(_db);
          if (BatteryHistoryRoomDB_Impl.this.g != null) {
            for (int _i = 0, _size = BatteryHistoryRoomDB_Impl.this.g.size(); _i < _size; _i++) {
              BatteryHistoryRoomDB_Impl.this.g.get(_i).a(_db);
            }
          }
        }

        @Override
        public void f(g1.a_2 _db) {
          f1.c_2.a(_db);
        }

        @Override
        public void e(g1.a_2 _db) {
        }

        @Override
        public p_2.b_2 g(g1.a_2 _db) {
          final HashMap<String, f1.d_2.a_2> _columnsBatteryHistoryDB = new HashMap<String, f1.d_2.a_2>(2);
          // These two entries must match the CREATE TABLE above; any difference makes this check
          // return false with both shapes in the message.
          _columnsBatteryHistoryDB.put("allData", new f1.d_2.a_2("allData", "TEXT", true, 1, null, 1));
          _columnsBatteryHistoryDB.put("timeStamp", new f1.d_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
          final HashSet<f1.d_2.b_2> _foreignKeysBatteryHistoryDB = new HashSet<f1.d_2.b_2>(0);
          final HashSet<f1.d_2.d_3> _indicesBatteryHistoryDB = new HashSet<f1.d_2.d_3>(0);
          final f1.d_2 _infoBatteryHistoryDB = new f1.d_2("BatteryHistoryDB", _columnsBatteryHistoryDB, _foreignKeysBatteryHistoryDB, _indicesBatteryHistoryDB);
          final f1.d_2 _existingBatteryHistoryDB = f1.d_2.a(_db, "BatteryHistoryDB");
          if (!_infoBatteryHistoryDB.equals(_existingBatteryHistoryDB)) {
            return new p_2.b_2(false, "BatteryHistoryDB(com.teltator.powerBattery.dp.BatteryHistoryDB).\n"
                    + " Expected:\n" + _infoBatteryHistoryDB + "\n"
                    + " Found:\n" + _existingBatteryHistoryDB);
          }
          return new p_2.b_2(true, null);
        }
      }, "e794c334a8bf8b3209ca77f25057ffc7", "f97cf5a152e8d74661cd90fcd2346dac");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Only the context is checked, so a null name passes through to the helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final g1.b_2.b_3 _sqliteConfig = new g1.b_2.b_3(_context, _name, _openCallback, false);
    final g1.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public j_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, and BatteryHistoryDB is the only table listed.
    return new j_2(this, _shadowTablesMap, _viewTables, "BatteryHistoryDB");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BatteryHistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends e1.a_2>> f() {
    final HashSet<Class<? extends e1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends e1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<e1.b_2> e(
      final Map<Class<? extends e1.a_2>, e1.a_2> autoMigrationSpecs) {
    // The list is empty: the specs map is ignored and no automatic migration runs.
    final List<e1.b_2> _autoMigrations = Arrays.asList(new e1.b_2[0]);
    return _autoMigrations;
  }

  @Override
  public BatteryHistoryDao batteryDao() {
    // Lock-free fast path; the second check under the lock makes sure only one
    // BatteryHistoryDao_Impl is ever created per database object.
    if (_batteryHistoryDB_Dao != null) {
      return _batteryHistoryDB_Dao;
    } else {
      synchronized(this) {
        if(_batteryHistoryDB_Dao == null) {
          _batteryHistoryDB_Dao = new BatteryHistoryDao_Impl(this);
        }
        return _batteryHistoryDB_Dao;
      }
    }
  }
}
