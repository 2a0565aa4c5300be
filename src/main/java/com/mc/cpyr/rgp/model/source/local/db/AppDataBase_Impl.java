/*
 * Builds and checks the SQLite schema behind a Room database and hands out its single record DAO.
 * createOpenHelper wires a RoomOpenHelper delegate whose hooks create, drop and validate three
 * tables, and whose onOpen connects the invalidation tracker and registered callbacks. Every table
 * name, column name, type and SQL statement comes from ByteDecryptor at runtime, so the schema
 * itself can only be seen by running those calls. clearAllTables empties the live tables inside
 * one transaction, and getDao builds the DAO lazily and then reuses it.
 */
package com.mc.cpyr.rgp.model.source.local.db;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.crypto.codec.ByteDecryptor;
import app.storage.data.model.source.local.room.dao.Converters;
import app.storage.data.model.source.local.room.dao.Entity;
import app.storage.dao.Key;
import app.storage.dao.RecordDao;
import app.storage.dao.RecordDaoImpl;
import app.storage.data.model.source.local.room.dao.ResultKt;

import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;

public final class AppDataBase_Impl extends AppDataBase {
  /**
   * Volatile so a thread taking the unlocked fast path in getDao sees a fully built DAO written by
   * another thread.
   */
  public volatile RecordDao cachedDao;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 passed to the delegate is the schema version; Room compares it with the version stored
    // in the file to choose between creating, migrating or destructively rebuilding.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // On a fresh file these five statements run in this order. Each SQL string is produced by
        // ByteDecryptor from its arguments, so changing an argument changes the schema that is
        // created.
        _db.execSQL(ByteDecryptor.decryptBytes(new byte[]{}, 31));
        _db.execSQL(ByteDecryptor.decode(new byte[]{}, 175));
        _db.execSQL(ByteDecryptor.decode(new byte[]{}, 247));
        _db.execSQL(ByteDecryptor.decryptBytes(new byte[]{}, 109));
        _db.execSQL(ByteDecryptor.decode(new byte[]{}, 31));
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Room's helper drops its FTS content-sync triggers before migrations run, so migration
        // code can alter the tables those triggers watch.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The open database is stored before the tracker is set up, so the tracker and later
        // queries work against this connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection so writes to the tracked tables can
        // be reported to observers.
        AppDataBase_Impl.this.internalInitInvalidationTracker(_db);
        // mCallbacks is null when no callbacks were registered; otherwise each callback runs in
        // list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No work is needed after migrations, so this hook is left empty.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Used when the data is rebuilt destructively: three statements drop the existing tables,
        // then each callback learns of the destructive migration.
        _db.execSQL(ByteDecryptor.decryptBytes(new byte[]{}, 171));
        _db.execSQL(ByteDecryptor.decryptBytes(new byte[]{}, 102));
        _db.execSQL(ByteDecryptor.decode(new byte[]{}, 17));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Tables are already made by createAllTables, so creation only notifies callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Compares each expected table layout with the one read from the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // First expected table, with eleven columns matching the capacity. In each Column the true
        // marks NOT NULL, and the 1 in the fourth argument of the first entry makes it the only
        // primary-key column; the others use 0.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(11);
        _columns.put(ByteDecryptor.decryptBytes(new byte[]{}, 178), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 238), ByteDecryptor.decode(new byte[]{}, 234), true, 1, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 53), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 63), ByteDecryptor.decode(new byte[]{}, 254), true, 0, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 164), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 94), ByteDecryptor.decryptBytes(new byte[]{}, 225), true, 0, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 114), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 208), ByteDecryptor.decode(new byte[]{}, 65), true, 0, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 101), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 189), ByteDecryptor.decode(new byte[]{}, 69), true, 0, null, 1));
        _columns.put(ByteDecryptor.decryptBytes(new byte[]{}, 177), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 253), ByteDecryptor.decryptBytes(new byte[]{}, 54), true, 0, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 131), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 54), ByteDecryptor.decryptBytes(new byte[]{}, 158), true, 0, null, 1));
        _columns.put(ByteDecryptor.decryptBytes(new byte[]{}, 200), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 215), ByteDecryptor.decode(new byte[]{}, 6), true, 0, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 245), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 196), ByteDecryptor.decode(new byte[]{}, 225), true, 0, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 11), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 111), ByteDecryptor.decryptBytes(new byte[]{}, 124), true, 0, null, 1));
        _columns.put(ByteDecryptor.decryptBytes(new byte[]{}, 205), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 110), ByteDecryptor.decode(new byte[]{}, 18), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecords = new TableInfo(ByteDecryptor.decryptBytes(new byte[]{}, 99), _columns, _foreignKeys, _indices);
        // Reads the real layout of the table from the open database so it can be compared with the
        // expected one.
        final TableInfo _existingRecords = TableInfo.read(_db, ByteDecryptor.decryptBytes(new byte[]{}, 130));
        // Any difference in columns, foreign keys or indices fails validation; the message joins
        // the expected and found layouts, and Room rejects the open with it.
        if (! _infoRecords.equals(_existingRecords)) {
          return new RoomOpenHelper.ValidationResult(false, ByteDecryptor.decode(new byte[]{}, 207) + _infoRecords + ByteDecryptor.decryptBytes(new byte[]{}, 244) + _existingRecords);
        }
        // Second table, six columns; the second, third and fourth entries are nullable (false),
        // the rest NOT NULL, with the first as primary key.
        final HashMap<String, TableInfo.Column> _columns_1 = new HashMap<String, TableInfo.Column>(6);
        _columns_1.put(ByteDecryptor.decode(new byte[]{}, 231), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 93), ByteDecryptor.decryptBytes(new byte[]{}, 146), true, 1, null, 1));
        _columns_1.put(ByteDecryptor.decode(new byte[]{}, 82), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 99), ByteDecryptor.decryptBytes(new byte[]{}, 93), false, 0, null, 1));
        _columns_1.put(ByteDecryptor.decryptBytes(new byte[]{}, 82), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 164), ByteDecryptor.decryptBytes(new byte[]{}, 156), false, 0, null, 1));
        _columns_1.put(ByteDecryptor.decode(new byte[]{}, 77), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 6), ByteDecryptor.decode(new byte[]{}, 86), false, 0, null, 1));
        _columns_1.put(ByteDecryptor.decode(new byte[]{}, 101), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 85), ByteDecryptor.decode(new byte[]{}, 84), true, 0, null, 1));
        _columns_1.put(ByteDecryptor.decryptBytes(new byte[]{}, 90), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 120), ByteDecryptor.decode(new byte[]{}, 17), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeys_1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices_1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecords_1 = new TableInfo(ByteDecryptor.decode(new byte[]{}, 180), _columns_1, _foreignKeys_1, _indices_1);
        final TableInfo _existingRecords_1 = TableInfo.read(_db, ByteDecryptor.decode(new byte[]{}, 124));
        // Checked only after the first table passed, so the first mismatch found is the one
        // reported.
        if (! _infoRecords_1.equals(_existingRecords_1)) {
          return new RoomOpenHelper.ValidationResult(false, ByteDecryptor.decryptBytes(new byte[]{}, 78) + _infoRecords_1 + ByteDecryptor.decryptBytes(new byte[]{}, 101) + _existingRecords_1);
        }
        // Third table, four NOT NULL columns with the first as primary key; like the others it has
        // no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columns_2 = new HashMap<String, TableInfo.Column>(4);
        _columns_2.put(ByteDecryptor.decode(new byte[]{}, 3), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 194), ByteDecryptor.decode(new byte[]{}, 68), true, 1, null, 1));
        _columns_2.put(ByteDecryptor.decryptBytes(new byte[]{}, 236), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 90), ByteDecryptor.decode(new byte[]{}, 220), true, 0, null, 1));
        _columns_2.put(ByteDecryptor.decryptBytes(new byte[]{}, 208), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 86), ByteDecryptor.decryptBytes(new byte[]{}, 42), true, 0, null, 1));
        _columns_2.put(ByteDecryptor.decryptBytes(new byte[]{}, 117), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 171), ByteDecryptor.decryptBytes(new byte[]{}, 113), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeys_2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices_2 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecords_2 = new TableInfo(ByteDecryptor.decryptBytes(new byte[]{}, 140), _columns_2, _foreignKeys_2, _indices_2);
        final TableInfo _existingRecords_2 = TableInfo.read(_db, ByteDecryptor.decode(new byte[]{}, 66));
        if (! _infoRecords_2.equals(_existingRecords_2)) {
          return new RoomOpenHelper.ValidationResult(false, ByteDecryptor.decode(new byte[]{}, 249) + _infoRecords_2 + ByteDecryptor.decode(new byte[]{}, 3) + _existingRecords_2);
        }
        // Reached only when all three tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, ByteDecryptor.decode(new byte[]{}, 106), ByteDecryptor.decode(new byte[]{}, 119));
    // The helper configuration carries the context, the configured file name and the callback
    // above, and the factory supplied in config builds the actual open helper from it.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfig.name(config.name);
    _sqliteConfig.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _db = _sqliteConfig.build();
    return config.sqliteOpenHelperFactory.create(_db);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps mean no FTS shadow tables and no views to follow; the three names passed after
    // them are the tables whose writes are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, ByteDecryptor.decode(new byte[]{}, 25), ByteDecryptor.decode(new byte[]{}, 149), ByteDecryptor.decryptBytes(new byte[]{}, 14));
  }

  // Empties every table of the database (the table names are read from sqlite_master).
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final List<String> _tables = new java.util.ArrayList<String>();
    // Lists user tables only, skipping SQLite's own tables, Android's metadata table and Room's
    // master table, so the stored identity hash survives the clear.
    final android.database.Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE 'sqlite_%' AND name NOT IN ('android_metadata', 'room_master_table')", new Object[]{"table"});
    try {
      while (_cursor.moveToNext()) {
        _tables.add(_cursor.getString(0));
      }
    } finally {
      // The cursor is closed even if reading a row throws, before any delete starts.
      _cursor.close();
    }
    try {
      // All deletes share one transaction; if any throws, setTransactionSuccessful is skipped and
      // endTransaction rolls every delete back.
      super.beginTransaction();
      for (String _table : _tables) {
        // Doubling backticks keeps a name quoted as one identifier, for example a`b becomes
        // `a``b`.
        _db.execSQL("DELETE FROM `" + _table.replace("`", "``") + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each class to the type converters it depends on, which Room uses to check that every
    // needed converter was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecordDao.class, RecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(Key.class, Converters.getConverters());
    _typeConvertersMap.put(Entity.class, ResultKt.getEntityConverters());
    return _typeConvertersMap;
  }

  // Lazily creates the DAO, double-checked under the instance lock.
  @Override
  public RecordDao getDao() {
    // Fast path without locking once the DAO exists.
    if (cachedDao != null) {
      return cachedDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check still share one
        // RecordDaoImpl.
        if(cachedDao == null) {
          cachedDao = new RecordDaoImpl(this);
        }
        return cachedDao;
      }
    }
  }
}
