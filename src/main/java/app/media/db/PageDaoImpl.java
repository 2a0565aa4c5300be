/*
 * Implements TrackEntryDao over a Room database by wrapping each operation in a Callable and
 * handing it to CoroutinesRoom.execute, which completes the caller's Continuation with the result.
 * Writes use three helpers built once in the constructor and shared by every call: an insertion
 * adapter, a deletion adapter and a shared clearing statement. Reads acquire a RoomSQLiteQuery,
 * copy each cursor row into a TrackEntry, and close the cursor and release the query in a finally
 * block. All statement text and column names come from ByteDecryptor calls at run time.
 */
package app.media.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.crypto.codec.ByteDecryptor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PageDaoImpl implements TrackEntryDao {
    /**
     * Database that every adapter and query here is bound to, and the target of the explicit begin
     * and end transaction calls.
     */
    public final RoomDatabase database;

    /**
     * Binds row id, track id and position into positions 1 to 3 of its statement for each entity
     * inserted.
     */
    public final EntityInsertionAdapter<TrackEntry> insertionAdapter;

    /**
     * Binds only the row id, at position 1, so that is the one value each entity contributes to
     * its statement.
     */
    public final EntityDeletionOrUpdateAdapter<TrackEntry> deletionAdapter;
    /**
     * Statement with no bound arguments, reused across deleteAll calls through acquire and
     * release.
     */
    public final SharedSQLiteStatement clearStatement;
    public PageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TrackEntry>(database) {
            @Override
            public String createQuery() {
                // Room calls this when it first needs the prepared statement; the text comes from
                // ByteDecryptor.decode.
                return ByteDecryptor.decode(new byte[]{}, 170);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackEntry value) {
                // getRowId returns a boxed value, so a null id is bound as SQL NULL; passing it
                // straight to bindLong would throw when unboxed.
                if (value.getRowId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getRowId());
                }
                stmt.bindLong(2, value.getTrackId());
                stmt.bindLong(3, value.getPosition());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<TrackEntry>(database) {
            @Override
            public String createQuery() {
                return ByteDecryptor.decode(new byte[]{}, 184);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TrackEntry value) {
                // Same null handling as the insertion adapter, so an entity without a row id binds
                // NULL instead of throwing.
                if (value.getRowId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getRowId());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = ByteDecryptor.decode(new byte[]{}, 52);
                return ByteDecryptor.decode(new byte[]{}, 253);
            }
        };
    }

    /**
     * Inserts every entry inside one transaction; passing true asks CoroutinesRoom to run the work
     * as a write.
     */
    @Override
    public Object insert(TrackEntry[] entries, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entries);
                    // Marking success only after insert returns is what lets endTransaction
                    // commit; if insert throws, the finally block ends the transaction unmarked
                    // and none of the rows are kept.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes the given entries in one transaction; handleMultiple runs the statement once per
     * entry, so an empty array commits without changes.
     */
    @Override
    public Object delete(TrackEntry[] entries, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    deletionAdapter.handleMultiple(entries);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns one TrackEntry per cursor row, in cursor order, and an empty list when the cursor
     * has no rows; false runs it outside a write transaction and the cancellation signal lets a
     * cancelled coroutine stop the query.
     */
    @Override
    public Object getAll(Continuation<? super List<TrackEntry>> $completion) {
        final String _sql = ByteDecryptor.decode(new byte[]{}, 71);
        final String _statementSql = ByteDecryptor.decode(new byte[]{}, 68);
        // Acquired with zero arguments since nothing is bound; it is released only in the
        // callable's finally block, after the rows are read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_statementSql, 0);
        final CancellationSignal _cancellationSignal = ((DBUtil) null)
                .createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal,
                new Callable<List<TrackEntry>>() {
                    @Override
                    public List<TrackEntry> call() {
                        final Cursor _cursor = ((DBUtil) null)
                                .query(database, _statement, false, null);
                        try {
                            // Column indexes are looked up once before the loop;
                            // getColumnIndexOrThrow throws if a named column is absent from the
                            // result.
                            final int _cursorIndexOfRowId = ((CursorUtil) null)
                                    .getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{},
                                            164));
                            final int _cursorIndexOfTrackId = ((CursorUtil) null)
                                    .getColumnIndexOrThrow(_cursor,
                                            ByteDecryptor.decode(new byte[]{},
                                                    150));
                            final int _cursorIndexOfPos = ((CursorUtil) null)
                                    .getColumnIndexOrThrow(_cursor,
                                            ByteDecryptor.decode(new byte[]{},
                                                    74));
                            // Presized to the cursor's row count so the list does not grow while
                            // rows are copied.
                            final List<TrackEntry> _result = new ArrayList<TrackEntry>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final long _tmpTrackId;
                                _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
                                final int _tmpPos;
                                _tmpPos = _cursor.getInt(_cursorIndexOfPos);
                                // TrackEntry is built from track id and position only; the row id
                                // is attached afterwards through setRowId.
                                final TrackEntry _item = new TrackEntry(_tmpTrackId, _tmpPos);
                                final Integer _tmpRowId;
                                // A NULL row id column becomes a null Integer rather than 0,
                                // matching how the adapters bind a null row id as NULL.
                                if (_cursor.isNull(_cursorIndexOfRowId)) {
                                    _tmpRowId = null;
                                } else {
                                    _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                                }
                                _item.setRowId(_tmpRowId);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Closing the cursor and then releasing the statement happens even
                            // when reading a row throws.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion);
    }

    /**
     * Same row mapping as getAll, but the query takes one argument; for example trackId 42 is
     * bound as the long 42 at index 1 before the query runs.
     */
    @Override
    public Object getForTrack(long trackId, Continuation<? super List<TrackEntry>> $completion) {
        final String _sql = ByteDecryptor.decode(new byte[]{}, 74);
        final String _statementSql = ByteDecryptor.decode(new byte[]{}, 196);
        // The argument count of 1 must match the single bindLong call that follows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_statementSql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, trackId);
        final CancellationSignal _cancellationSignal = ((DBUtil) null)
                .createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal,
                new Callable<List<TrackEntry>>() {
                    @Override
                    public List<TrackEntry> call() {
                        final Cursor _cursor = ((DBUtil) null)
                                .query(database, _statement, false, null);
                        try {
                            final int _cursorIndexOfRowId = ((CursorUtil) null)
                                    .getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{},
                                            219));
                            final int _cursorIndexOfTrackId = ((CursorUtil) null)
                                    .getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(
                                            new byte[]{},
                                            175));
                            final int _cursorIndexOfPos = ((CursorUtil) null)
                                    .getColumnIndexOrThrow(_cursor,
                                            ByteDecryptor.decryptBytes(new byte[]{},
                                                    139));
                            final List<TrackEntry> _result = new ArrayList<TrackEntry>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final long _tmpTrackId;
                                _tmpTrackId = _cursor.getLong(_cursorIndexOfTrackId);
                                final int _tmpPos;
                                _tmpPos = _cursor.getInt(_cursorIndexOfPos);
                                final TrackEntry _item = new TrackEntry(_tmpTrackId, _tmpPos);
                                final Integer _tmpRowId;
                                if (_cursor.isNull(_cursorIndexOfRowId)) {
                                    _tmpRowId = null;
                                } else {
                                    _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                                }
                                _item.setRowId(_tmpRowId);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                }, $completion);
    }

    /**
     * Runs the shared clearing statement in a transaction; it is acquired before the transaction
     * begins and released after endTransaction, so the next call can reuse it even if the update
     * threw.
     */
    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = clearStatement.acquire();
                database.beginTransaction();
                try {
                    // The affected row count returned here is dropped; callers receive only Unit.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Static accessor for the receiver's clearing statement; a null receiver throws
     * NullPointerException.
     */
    public static SharedSQLiteStatement getClearStatement(PageDaoImpl receiver) {
        return receiver.clearStatement;
    }

    public static RoomDatabase getDatabase(PageDaoImpl receiver) {
        return receiver.database;
    }

    /**
     * Returns an empty, immutable list of converter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Static accessor returning the receiver's deletion adapter as a raw type.
     */
    public static EntityDeletionOrUpdateAdapter getDeletionAdapter(PageDaoImpl receiver) {
        return receiver.deletionAdapter;
    }

    /**
     * Static accessor returning the receiver's insertion adapter as a raw type.
     */
    public static EntityInsertionAdapter getInsertionAdapter(PageDaoImpl receiver) {
        return receiver.insertionAdapter;
    }
}
