/*
 * Room-generated database implementation for a single table, serving one lazily created DAO.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, validates and drops the schema
 * and forwards open, create and destructive-migration events to the registered callbacks. The DAO
 * is cached in a volatile field shared by batteryDao and clearAllTables, and clearAllTables
 * empties the table through that DAO's prepared statement inside a transaction.
 */
package com.tz.scenes.impl.ui.popup.entity;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.crypto.codec.ByteDecryptor;
import app.media.db.PageDaoImpl;
import app.media.db.TrackEntryDao;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
    /**
     * Cached DAO, filled on the first call to batteryDao; volatile so the unlocked read there sees
     * a fully published instance.
     */
    public volatile TrackEntryDao openHelper;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 2 goes to the delegate; RoomOpenHelper compares it with the stored
        // version to decide between create, migrate or a destructive rebuild.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Sync triggers are dropped before any migration runs, so migration steps do not
                // fire them.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored before the invalidation tracker is initialized on it; a
                // null callback list simply skips notification.
                ScenesBatteryDatabase_Impl.this.mDatabase = db;
                ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ScenesBatteryDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // One statement runs, then each callback is told of the destructive migration so
                // it can react to the emptied schema.
                db.execSQL(ByteDecryptor.decryptBytes(new byte[]{}, 51));
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ScenesBatteryDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Three columns are expected: the first has primary-key position 1 and allows
                // null, the other two are not-null and not part of the key.
                HashMap<String, TableInfo.Column> map = new HashMap<>(3);
                map.put(ByteDecryptor.decryptBytes(new byte[]{}, 37), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 158), ByteDecryptor.decode(new byte[]{}, 46), false, 1, null, 1));
                map.put(ByteDecryptor.decode(new byte[]{}, 145), new TableInfo.Column(ByteDecryptor.decode(new byte[]{}, 78), ByteDecryptor.decryptBytes(new byte[]{}, 44), true, 0, null, 1));
                map.put(ByteDecryptor.decryptBytes(new byte[]{}, 110), new TableInfo.Column(ByteDecryptor.decryptBytes(new byte[]{}, 33), ByteDecryptor.decode(new byte[]{}, 31), true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo(ByteDecryptor.decryptBytes(new byte[]{}, 12), map, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, ByteDecryptor.decode(new byte[]{}, 98));
                // Any difference in columns, foreign keys or indices fails validation, and the
                // message carries both descriptions; Room reports a failed result as an error
                // instead of opening the database.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, ByteDecryptor.decode(new byte[]{}, 5) + expected + ByteDecryptor.decode(new byte[]{}, 38) + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
                    int size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ScenesBatteryDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The three statements run in this order on a fresh database, before onCreate
                // notifies the callbacks.
                db.execSQL(ByteDecryptor.decryptBytes(new byte[]{}, 228));
                db.execSQL(ByteDecryptor.decode(new byte[]{}, 65));
                db.execSQL(ByteDecryptor.decode(new byte[]{}, 198));
            }
        }, ByteDecryptor.decryptBytes(new byte[]{}, 204), ByteDecryptor.decryptBytes(new byte[]{}, 199));
        // identity hash and legacy hash of the schema are passed above
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so the tracker watches only the one named table.
        HashMap<String, String> map = new HashMap<>(0);
        HashMap<String, Set<String>> map2 = new HashMap<>(0);
        return new InvalidationTracker(this, map, map2, ByteDecryptor.decryptBytes(new byte[]{}, 67));
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread unless main-thread queries are allowed.
        super.assertNotMainThread();
        // The one table is emptied by its DAO's own delete-all statement.
        final PageDaoImpl dao = (PageDaoImpl) batteryDao();
        // The statement comes from the DAO's shared pool and goes back in the finally block even
        // if the update throws; without setTransactionSuccessful, endTransaction rolls the delete
        // back.
        final SupportSQLiteStatement stmt = dao.clearStatement.acquire();
        try {
            super.beginTransaction();
            stmt.executeUpdateDelete();
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            dao.clearStatement.release(stmt);
        }
    }

    @Override
    public TrackEntryDao batteryDao() {
        TrackEntryDao trackEntryDao;
        // Double-checked locking: the fast path skips the monitor once the DAO exists, and the
        // second check inside the lock stops two threads from each building one.
        if (this.openHelper != null) {
            return this.openHelper;
        }
        synchronized (this) {
            if (this.openHelper == null) {
                this.openHelper = new PageDaoImpl(this);
            }
            trackEntryDao = this.openHelper;
        }
        return trackEntryDao;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // One entry maps the DAO type to the converter classes the DAO implementation declares it
        // needs.
        HashMap hashMap = new HashMap();
        hashMap.put(TrackEntryDao.class, PageDaoImpl.getRequiredConverters());
        return hashMap;
    }
}
