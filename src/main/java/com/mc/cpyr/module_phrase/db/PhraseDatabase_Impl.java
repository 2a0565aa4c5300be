/*
 * Implements the Room database for the phrase package. createOpenHelper wires a version-1
 * RoomOpenHelper whose delegate creates, drops, validates and opens the schema.
 * createInvalidationTracker tells Room which table backs each observed view, and phraseDao hands
 * out one lazily built ItemSource_Impl per database instance. Every SQL statement, table, column,
 * index and view name outside clearAllTables comes from ByteDecryptor calls at run time. The
 * delegate shares the base class's mCallbacks list and mDatabase field, and Room calls the
 * delegate methods in its own open and migration order.
 */
package com.mc.cpyr.module_phrase.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.crypto.codec.ByteDecryptor;
import app.item.dao.ItemSource;
import app.item.data.local.db.dao.ItemSource_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PhraseDatabase_Impl extends PhraseDatabase {
  /**
   * Cached DAO, volatile so the unlocked null check in phraseDao sees a fully published instance
   * built on another thread.
   */
  public volatile ItemSource _phraseDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The schema version is 1, and the two strings after the delegate are the identity hashes that
    // RoomOpenHelper compares against the one stored in the database when opening.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs five statements in order, then tells each registered callback that data was
        // destroyed; RoomOpenHelper reaches this when it falls back to a destructive migration.
        _db.execSQL(ByteDecryptor.decryptBytes(new byte[]{}, 226));
        _db.execSQL(ByteDecryptor.decode(new byte[]{}, 24));
        _db.execSQL(ByteDecryptor.decode(new byte[]{}, 184));
        _db.execSQL(ByteDecryptor.decode(new byte[]{}, 53));
        _db.execSQL(ByteDecryptor.decryptBytes(new byte[]{}, 137));
        // mCallbacks is null when no callbacks were configured, so each loop over it is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first so that the tracker setup and any callback work that goes
        // through the base class can reach the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration step alters tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected table has seven columns, all NOT NULL except the last. The first is the
        // sole primary-key column (position 1), and position 0 on the others means they are not
        // part of the key.
        final HashMap<String, TableInfo.Column> _columnsPhrase = new HashMap<String, TableInfo.Column>(7);
        _columnsPhrase.put(ByteDecryptor.decryptBytes(new byte[]{}, 218), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 75), ByteDecryptor.decode(new byte[]{}, 203), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrase.put(ByteDecryptor.decryptBytes(new byte[]{}, 48), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 107), ByteDecryptor.decode(new byte[]{}, 189), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrase.put(ByteDecryptor.decode(new byte[]{}, 93), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 188), ByteDecryptor.decode(new byte[]{}, 169), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrase.put(ByteDecryptor.decryptBytes(new byte[]{}, 214), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 204), ByteDecryptor.decryptBytes(new byte[]{}, 190), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrase.put(ByteDecryptor.decryptBytes(new byte[]{}, 94), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 37), ByteDecryptor.decryptBytes(new byte[]{}, 181), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrase.put(ByteDecryptor.decode(new byte[]{}, 223), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 168), ByteDecryptor.decryptBytes(new byte[]{}, 185), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhrase.put(ByteDecryptor.decryptBytes(new byte[]{}, 228), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 159), ByteDecryptor.decryptBytes(new byte[]{}, 163), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The table is expected to have no foreign keys and four non-unique single-column indices;
        // TableInfo equality compares these sets as well as the columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhrase = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhrase = new HashSet<TableInfo.Index>(4);
        _indicesPhrase.add(new TableInfo.Index(ByteDecryptor.decryptBytes(new byte[]{}, 150), false, Arrays.asList(ByteDecryptor.decode(new byte[]{}, 118))));
        _indicesPhrase.add(new TableInfo.Index(ByteDecryptor.decode(new byte[]{}, 119), false, Arrays.asList(ByteDecryptor.decode(new byte[]{}, 52))));
        _indicesPhrase.add(new TableInfo.Index(ByteDecryptor.decode(new byte[]{}, 107), false, Arrays.asList(ByteDecryptor.decode(new byte[]{}, 30))));
        _indicesPhrase.add(new TableInfo.Index(ByteDecryptor.decryptBytes(new byte[]{}, 68), false, Arrays.asList(ByteDecryptor.decode(new byte[]{}, 18))));
        final TableInfo _infoPhrase = new TableInfo(ByteDecryptor.decode(new byte[]{}, 185), _columnsPhrase, _foreignKeysPhrase, _indicesPhrase);
        // Reads the live table definition from the database. A mismatch returns early with a
        // message joining expected and found info, so the views are then not checked.
        final TableInfo _existingPhrase = TableInfo.read(_db, ByteDecryptor.decryptBytes(new byte[]{}, 221));
        if (! _infoPhrase.equals(_existingPhrase)) {
          return new RoomOpenHelper.ValidationResult(false, ByteDecryptor.decode(new byte[]{}, 186) + _infoPhrase + ByteDecryptor.decode(new byte[]{}, 198) + _existingPhrase);
        }
        // Each of the four views is compared by name and SQL text against what sqlite_master
        // holds; the first view that differs ends validation with a failure result.
        final ViewInfo _infoPhraseAnswerChangeEntity = new ViewInfo(ByteDecryptor.decryptBytes(new byte[]{}, 251), ByteDecryptor.decryptBytes(new byte[]{}, 14));
        final ViewInfo _existingPhraseAnswerChangeEntity = ViewInfo.read(_db, ByteDecryptor.decode(new byte[]{}, 162));
        if (! _infoPhraseAnswerChangeEntity.equals(_existingPhraseAnswerChangeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, ByteDecryptor.decryptBytes(new byte[]{}, 17) + _infoPhraseAnswerChangeEntity + ByteDecryptor.decryptBytes(new byte[]{}, 223) + _existingPhraseAnswerChangeEntity);
        }
        final ViewInfo _infoPhraseAttributeEntity = new ViewInfo(ByteDecryptor.decode(new byte[]{}, 223), ByteDecryptor.decryptBytes(new byte[]{}, 133));
        final ViewInfo _existingPhraseAttributeEntity = ViewInfo.read(_db, ByteDecryptor.decryptBytes(new byte[]{}, 193));
        if (! _infoPhraseAttributeEntity.equals(_existingPhraseAttributeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, ByteDecryptor.decryptBytes(new byte[]{}, 235) + _infoPhraseAttributeEntity + ByteDecryptor.decode(new byte[]{}, 136) + _existingPhraseAttributeEntity);
        }
        final ViewInfo _infoPhraseChangeEntity = new ViewInfo(ByteDecryptor.decryptBytes(new byte[]{}, 149), ByteDecryptor.decode(new byte[]{}, 228));
        final ViewInfo _existingPhraseChangeEntity = ViewInfo.read(_db, ByteDecryptor.decryptBytes(new byte[]{}, 114));
        if (! _infoPhraseChangeEntity.equals(_existingPhraseChangeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, ByteDecryptor.decode(new byte[]{}, 225) + _infoPhraseChangeEntity + ByteDecryptor.decode(new byte[]{}, 31) + _existingPhraseChangeEntity);
        }
        final ViewInfo _infoPhraseTypeChangeEntity = new ViewInfo(ByteDecryptor.decode(new byte[]{}, 160), ByteDecryptor.decryptBytes(new byte[]{}, 232));
        final ViewInfo _existingPhraseTypeChangeEntity = ViewInfo.read(_db, ByteDecryptor.decryptBytes(new byte[]{}, 197));
        if (! _infoPhraseTypeChangeEntity.equals(_existingPhraseTypeChangeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, ByteDecryptor.decryptBytes(new byte[]{}, 186) + _infoPhraseTypeChangeEntity + ByteDecryptor.decode(new byte[]{}, 206) + _existingPhraseTypeChangeEntity);
        }
        // Reached only when the table and all four views match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Eleven statements run in the listed order when the file is first created; RoomOpenHelper
        // then calls onCreate, so callbacks see the finished schema.
        _db.execSQL(ByteDecryptor.decode(new byte[]{}, 156));
        _db.execSQL(ByteDecryptor.decryptBytes(new byte[]{}, 110));
        _db.execSQL(ByteDecryptor.decode(new byte[]{}, 168));
        _db.execSQL(ByteDecryptor.decryptBytes(new byte[]{}, 69));
        _db.execSQL(ByteDecryptor.decode(new byte[]{}, 210));
        _db.execSQL(ByteDecryptor.decryptBytes(new byte[]{}, 42));
        _db.execSQL(ByteDecryptor.decryptBytes(new byte[]{}, 88));
        _db.execSQL(ByteDecryptor.decryptBytes(new byte[]{}, 206));
        _db.execSQL(ByteDecryptor.decode(new byte[]{}, 213));
        _db.execSQL(ByteDecryptor.decode(new byte[]{}, 192));
        _db.execSQL(ByteDecryptor.decode(new byte[]{}, 160));
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, ByteDecryptor.decode(new byte[]{}, 27), ByteDecryptor.decryptBytes(new byte[]{}, 241));
    // A null configuration.name makes the factory open an in-memory database; the callback routes
    // open, create and upgrade events into the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables exist, so this map stays empty. Each of the four views maps to a
    // one-element set naming the table it depends on, so observers of a view are notified when
    // that table changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    HashSet<String> _refsPhrase = new HashSet<String>(1);
    _refsPhrase.add(ByteDecryptor.decryptBytes(new byte[]{}, 130));
    _viewTables.put(ByteDecryptor.decryptBytes(new byte[]{}, 111), _refsPhrase);
    HashSet<String> _refsPhraseAnswerChangeEntity = new HashSet<String>(1);
    _refsPhraseAnswerChangeEntity.add(ByteDecryptor.decode(new byte[]{}, 144));
    _viewTables.put(ByteDecryptor.decryptBytes(new byte[]{}, 51), _refsPhraseAnswerChangeEntity);
    HashSet<String> _refsPhraseAttributeEntity = new HashSet<String>(1);
    _refsPhraseAttributeEntity.add(ByteDecryptor.decode(new byte[]{}, 232));
    _viewTables.put(ByteDecryptor.decode(new byte[]{}, 96), _refsPhraseAttributeEntity);
    HashSet<String> _refsPhraseChangeEntity = new HashSet<String>(1);
    _refsPhraseChangeEntity.add(ByteDecryptor.decryptBytes(new byte[]{}, 215));
    _viewTables.put(ByteDecryptor.decode(new byte[]{}, 150), _refsPhraseChangeEntity);
    // The final argument lists the tracked tables, and only one is given.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, ByteDecryptor.decode(new byte[]{}, 226));
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, since the
    // DELETE and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction so the invalidation tracker registers the change once
      // when the transaction ends.
      _db.execSQL("DELETE FROM `phrase`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves WAL content into the main file so VACUUM can shrink it. VACUUM
      // cannot run inside a transaction, so it is skipped when clearAllTables was called within an
      // outer transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lets Room check, when the database is initialized, that every converter the DAO declares as
    // required was supplied.
    _typeConvertersMap.put(ItemSource.class, ItemSource_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ItemSource phraseDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the second
    // check inside the lock stops two threads from each building an instance.
    if (_phraseDao != null) {
      return _phraseDao;
    } else {
      synchronized(this) {
        if(_phraseDao == null) {
          _phraseDao = new ItemSource_Impl(this);
        }
        return _phraseDao;
      }
    }
  }
}
