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

import o0OoO.o0OoooO0.o00Oo0Oo;
import o0OoO.o0OoooO0.o0O0oOO0;
import o0OoO.o0OoooO0.o0o000O0.o0OoO_2;
import o0OoO.o0OoooO0.oo0o00Oo;

public final class AppDataBase_Impl extends AppDataBase {
  public volatile RecordDao cachedDao;

  @Override
  public o0OoO.oOOo0000.ooOo0OoO.o0Ooo0oO O00O0000(o0O0oOO0 config) {
    final oo0o00Oo _openCallback = new oo0o00Oo(config, new oo0o00Oo.ooOo0OoO(2) {
      @Override
      public void ooOo0OoO(o0OoO.oOOo0000.ooOo0OoO.o00o0O0 _db) {
        _db.O0oOOOO(ByteDecryptor.decryptBytes(new byte[]{}, 31));
        _db.O0oOOOO(ByteDecryptor.decode(new byte[]{}, 175));
        _db.O0oOOOO(ByteDecryptor.decode(new byte[]{}, 247));
        _db.O0oOOOO(ByteDecryptor.decryptBytes(new byte[]{}, 109));
        _db.O0oOOOO(ByteDecryptor.decode(new byte[]{}, 31));
      }

      @Override
      public void O00O0000(o0OoO.oOOo0000.ooOo0OoO.o00o0O0 _db) {
        o0OoO.o0OoooO0.o0o000O0.o0Ooo0oO.o00o0O0(_db);
      }

      @Override
      public void Ooo0Oo0(o0OoO.oOOo0000.ooOo0OoO.o00o0O0 _db) {
        mDatabase = _db;
        AppDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void oOOooooO(o0OoO.oOOo0000.ooOo0OoO.o00o0O0 _db) {
      }

      @Override
      public void o00o0O0(o0OoO.oOOo0000.ooOo0OoO.o00o0O0 _db) {
        _db.O0oOOOO(ByteDecryptor.decryptBytes(new byte[]{}, 171));
        _db.O0oOOOO(ByteDecryptor.decryptBytes(new byte[]{}, 102));
        _db.O0oOOOO(ByteDecryptor.decode(new byte[]{}, 17));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void o0Ooo0oO(o0OoO.oOOo0000.ooOo0OoO.o00o0O0 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Compares each expected table layout with the one read from the database.
      @Override
      public oo0o00Oo.o00o0O0 o0OoO(o0OoO.oOOo0000.ooOo0OoO.o00o0O0 _db) {
        final HashMap<String, o0OoO_2.ooOo0OoO> _columns = new HashMap<String, o0OoO_2.ooOo0OoO>(11);
        _columns.put(ByteDecryptor.decryptBytes(new byte[]{}, 178), new o0OoO_2.ooOo0OoO(ByteDecryptor.decryptBytes(new byte[]{}, 238), ByteDecryptor.decode(new byte[]{}, 234), true, 1, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 53), new o0OoO_2.ooOo0OoO(ByteDecryptor.decode(new byte[]{}, 63), ByteDecryptor.decode(new byte[]{}, 254), true, 0, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 164), new o0OoO_2.ooOo0OoO(ByteDecryptor.decode(new byte[]{}, 94), ByteDecryptor.decryptBytes(new byte[]{}, 225), true, 0, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 114), new o0OoO_2.ooOo0OoO(ByteDecryptor.decode(new byte[]{}, 208), ByteDecryptor.decode(new byte[]{}, 65), true, 0, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 101), new o0OoO_2.ooOo0OoO(ByteDecryptor.decode(new byte[]{}, 189), ByteDecryptor.decode(new byte[]{}, 69), true, 0, null, 1));
        _columns.put(ByteDecryptor.decryptBytes(new byte[]{}, 177), new o0OoO_2.ooOo0OoO(ByteDecryptor.decode(new byte[]{}, 253), ByteDecryptor.decryptBytes(new byte[]{}, 54), true, 0, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 131), new o0OoO_2.ooOo0OoO(ByteDecryptor.decryptBytes(new byte[]{}, 54), ByteDecryptor.decryptBytes(new byte[]{}, 158), true, 0, null, 1));
        _columns.put(ByteDecryptor.decryptBytes(new byte[]{}, 200), new o0OoO_2.ooOo0OoO(ByteDecryptor.decode(new byte[]{}, 215), ByteDecryptor.decode(new byte[]{}, 6), true, 0, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 245), new o0OoO_2.ooOo0OoO(ByteDecryptor.decode(new byte[]{}, 196), ByteDecryptor.decode(new byte[]{}, 225), true, 0, null, 1));
        _columns.put(ByteDecryptor.decode(new byte[]{}, 11), new o0OoO_2.ooOo0OoO(ByteDecryptor.decryptBytes(new byte[]{}, 111), ByteDecryptor.decryptBytes(new byte[]{}, 124), true, 0, null, 1));
        _columns.put(ByteDecryptor.decryptBytes(new byte[]{}, 205), new o0OoO_2.ooOo0OoO(ByteDecryptor.decode(new byte[]{}, 110), ByteDecryptor.decode(new byte[]{}, 18), true, 0, null, 1));
        final HashSet<o0OoO_2.o00o0O0> _foreignKeys = new HashSet<o0OoO_2.o00o0O0>(0);
        final HashSet<o0OoO_2.Ooo0Oo0> _indices = new HashSet<o0OoO_2.Ooo0Oo0>(0);
        final o0OoO_2 _infoRecords = new o0OoO_2(ByteDecryptor.decryptBytes(new byte[]{}, 99), _columns, _foreignKeys, _indices);
        final o0OoO_2 _existingRecords = o0OoO_2.ooOo0OoO(_db, ByteDecryptor.decryptBytes(new byte[]{}, 130));
        if (! _infoRecords.equals(_existingRecords)) {
          return new oo0o00Oo.o00o0O0(false, ByteDecryptor.decode(new byte[]{}, 207) + _infoRecords + ByteDecryptor.decryptBytes(new byte[]{}, 244) + _existingRecords);
        }
        final HashMap<String, o0OoO_2.ooOo0OoO> _columns_1 = new HashMap<String, o0OoO_2.ooOo0OoO>(6);
        _columns_1.put(ByteDecryptor.decode(new byte[]{}, 231), new o0OoO_2.ooOo0OoO(ByteDecryptor.decryptBytes(new byte[]{}, 93), ByteDecryptor.decryptBytes(new byte[]{}, 146), true, 1, null, 1));
        _columns_1.put(ByteDecryptor.decode(new byte[]{}, 82), new o0OoO_2.ooOo0OoO(ByteDecryptor.decryptBytes(new byte[]{}, 99), ByteDecryptor.decryptBytes(new byte[]{}, 93), false, 0, null, 1));
        _columns_1.put(ByteDecryptor.decryptBytes(new byte[]{}, 82), new o0OoO_2.ooOo0OoO(ByteDecryptor.decryptBytes(new byte[]{}, 164), ByteDecryptor.decryptBytes(new byte[]{}, 156), false, 0, null, 1));
        _columns_1.put(ByteDecryptor.decode(new byte[]{}, 77), new o0OoO_2.ooOo0OoO(ByteDecryptor.decode(new byte[]{}, 6), ByteDecryptor.decode(new byte[]{}, 86), false, 0, null, 1));
        _columns_1.put(ByteDecryptor.decode(new byte[]{}, 101), new o0OoO_2.ooOo0OoO(ByteDecryptor.decryptBytes(new byte[]{}, 85), ByteDecryptor.decode(new byte[]{}, 84), true, 0, null, 1));
        _columns_1.put(ByteDecryptor.decryptBytes(new byte[]{}, 90), new o0OoO_2.ooOo0OoO(ByteDecryptor.decryptBytes(new byte[]{}, 120), ByteDecryptor.decode(new byte[]{}, 17), true, 0, null, 1));
        final HashSet<o0OoO_2.o00o0O0> _foreignKeys_1 = new HashSet<o0OoO_2.o00o0O0>(0);
        final HashSet<o0OoO_2.Ooo0Oo0> _indices_1 = new HashSet<o0OoO_2.Ooo0Oo0>(0);
        final o0OoO_2 _infoRecords_1 = new o0OoO_2(ByteDecryptor.decode(new byte[]{}, 180), _columns_1, _foreignKeys_1, _indices_1);
        final o0OoO_2 _existingRecords_1 = o0OoO_2.ooOo0OoO(_db, ByteDecryptor.decode(new byte[]{}, 124));
        if (! _infoRecords_1.equals(_existingRecords_1)) {
          return new oo0o00Oo.o00o0O0(false, ByteDecryptor.decryptBytes(new byte[]{}, 78) + _infoRecords_1 + ByteDecryptor.decryptBytes(new byte[]{}, 101) + _existingRecords_1);
        }
        final HashMap<String, o0OoO_2.ooOo0OoO> _columns_2 = new HashMap<String, o0OoO_2.ooOo0OoO>(4);
        _columns_2.put(ByteDecryptor.decode(new byte[]{}, 3), new o0OoO_2.ooOo0OoO(ByteDecryptor.decryptBytes(new byte[]{}, 194), ByteDecryptor.decode(new byte[]{}, 68), true, 1, null, 1));
        _columns_2.put(ByteDecryptor.decryptBytes(new byte[]{}, 236), new o0OoO_2.ooOo0OoO(ByteDecryptor.decryptBytes(new byte[]{}, 90), ByteDecryptor.decode(new byte[]{}, 220), true, 0, null, 1));
        _columns_2.put(ByteDecryptor.decryptBytes(new byte[]{}, 208), new o0OoO_2.ooOo0OoO(ByteDecryptor.decryptBytes(new byte[]{}, 86), ByteDecryptor.decryptBytes(new byte[]{}, 42), true, 0, null, 1));
        _columns_2.put(ByteDecryptor.decryptBytes(new byte[]{}, 117), new o0OoO_2.ooOo0OoO(ByteDecryptor.decryptBytes(new byte[]{}, 171), ByteDecryptor.decryptBytes(new byte[]{}, 113), true, 0, null, 1));
        final HashSet<o0OoO_2.o00o0O0> _foreignKeys_2 = new HashSet<o0OoO_2.o00o0O0>(0);
        final HashSet<o0OoO_2.Ooo0Oo0> _indices_2 = new HashSet<o0OoO_2.Ooo0Oo0>(0);
        final o0OoO_2 _infoRecords_2 = new o0OoO_2(ByteDecryptor.decryptBytes(new byte[]{}, 140), _columns_2, _foreignKeys_2, _indices_2);
        final o0OoO_2 _existingRecords_2 = o0OoO_2.ooOo0OoO(_db, ByteDecryptor.decode(new byte[]{}, 66));
        if (! _infoRecords_2.equals(_existingRecords_2)) {
          return new oo0o00Oo.o00o0O0(false, ByteDecryptor.decode(new byte[]{}, 249) + _infoRecords_2 + ByteDecryptor.decode(new byte[]{}, 3) + _existingRecords_2);
        }
        return new oo0o00Oo.o00o0O0(true, null);
      }
    }, ByteDecryptor.decode(new byte[]{}, 106), ByteDecryptor.decode(new byte[]{}, 119));
    final o0OoO.oOOo0000.ooOo0OoO.o0Ooo0oO.o00o0O0.ooOo0OoO _sqliteConfig = o0OoO.oOOo0000.ooOo0OoO.o0Ooo0oO.o00o0O0.ooOo0OoO(config.o00o0O0);
    _sqliteConfig.o0Ooo0oO(config.o0Ooo0oO);
    _sqliteConfig.o00o0O0(_openCallback);
    final o0OoO.oOOo0000.ooOo0OoO.o0Ooo0oO.o00o0O0 _db = _sqliteConfig.ooOo0OoO();
    return config.ooOo0OoO.ooOo0OoO(_db);
  }

  @Override
  public o00Oo0Oo oOOooooO() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o00Oo0Oo(this, _shadowTablesMap, _viewTables, ByteDecryptor.decode(new byte[]{}, 25), ByteDecryptor.decode(new byte[]{}, 149), ByteDecryptor.decryptBytes(new byte[]{}, 14));
  }

  @Override
  public Map<Class<?>, List<Class<?>>> oOooo0oO() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecordDao.class, RecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(Key.class, Converters.getConverters());
    _typeConvertersMap.put(Entity.class, ResultKt.getEntityConverters());
    return _typeConvertersMap;
  }

  // Lazily creates the DAO, double-checked under the instance lock.
  @Override
  public RecordDao getDao() {
    if (cachedDao != null) {
      return cachedDao;
    } else {
      synchronized(this) {
        if(cachedDao == null) {
          cachedDao = new RecordDaoImpl(this);
        }
        return cachedDao;
      }
    }
  }
}
