/*
 * Stores and reads ChatMessage rows through one Room database. The constructor builds an insertion
 * adapter, an update adapter and a shared write statement once, and the write methods reuse them.
 * Each read method takes a pooled RoomSQLiteQuery, binds its arguments, walks the cursor and maps
 * each row into a ChatMessage using the same eleven fields in the same order. The SQL text and the
 * column names come from ByteDecryptor calls, not from literals. Writes run inside a transaction
 * that is committed only if the statement finishes without throwing, while reads run without an
 * explicit transaction. Each data method calls assertNotSuspendingTransaction before it runs its
 * statement.
 */
package app.storage.dao;

import android.database.Cursor;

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

import api.request.params.ChatMessage;
import app.crypto.codec.ByteDecryptor;

/**
 * All fields are final and set in the constructor, so an instance keeps no mutable state of its
 * own between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDaoImpl implements RecordDao {
  // Database that every method runs against; it supplies transactions, the query pool and the
  // suspending-transaction check.
  public final RoomDatabase __db;

  // Built once and reused by insertAll; Room acquires its compiled statement for each call and
  // binds each ChatMessage through the bind method below.
  public final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  // Used only by updateAll, where handleMultiple runs its statement once per message and sums the
  // affected-row counts.
  public final EntityDeletionOrUpdateAdapter<ChatMessage> __updateAdapterOfChatMessage;

  // Single shared write statement used only by countRange; each acquire must be paired with a
  // release so the next call can reuse the compiled statement.
  public final SharedSQLiteStatement __preparedStmtOfUpdateNotify;

  // Only creates the three statement holders. No SQL is compiled here, because Room compiles each
  // one from its createQuery result when it is first acquired.
  public RecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // Statement text for inserts. Because bind fills placeholders 1 to 11, this text has to
        // declare them in that same field order.
        return ByteDecryptor.decryptBytes(new byte[]{}, 240);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // The message id is always bound as a number at placeholder 1.
        stmt.bindLong(1, value.getMessageId());
        // Each nullable string is split into bindNull and bindString because bindString rejects
        // null with an IllegalArgumentException. A message with no head is therefore stored as SQL
        // NULL instead of failing the whole batch.
        if (value.getHead() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHead());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSenderName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSessionId());
        }
        // Placeholders 7 to 11 take read state, message time, notify state, minimum time and
        // maximum time, with no null branch. This order has to match the statement text exactly.
        stmt.bindLong(7, value.getReadState());
        stmt.bindLong(8, value.getMsgTime());
        stmt.bindLong(9, value.getNotifyState());
        stmt.bindLong(10, value.getMinMsgTime());
        stmt.bindLong(11, value.getMaxMsgTime());
      }
    };
    // Adapter whose handleMultiple drives updateAll. It binds twelve values per message, one more
    // than the insert.
    this.__updateAdapterOfChatMessage = new EntityDeletionOrUpdateAdapter<ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // Statement text for updates. It must expose twelve placeholders: eleven for the column
        // values and a twelfth that bind fills with the message id again.
        return ByteDecryptor.decode(new byte[]{}, 205);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatMessage value) {
        // Placeholders 1 to 11 are bound exactly as in the insertion adapter, so a field change in
        // one bind method has to be mirrored in the other.
        stmt.bindLong(1, value.getMessageId());
        if (value.getHead() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHead());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSenderName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSessionId());
        }
        stmt.bindLong(7, value.getReadState());
        stmt.bindLong(8, value.getMsgTime());
        stmt.bindLong(9, value.getNotifyState());
        stmt.bindLong(10, value.getMinMsgTime());
        stmt.bindLong(11, value.getMaxMsgTime());
        // A twelfth binding repeats the message id after the eleven column values, so the update
        // statement receives the id both as a column value and as a separate trailing argument.
        stmt.bindLong(12, value.getMessageId());
      }
    };
    // Shared write statement for countRange. Unlike the adapters, it binds no entity; the caller
    // binds its two numbers after acquiring it.
    this.__preparedStmtOfUpdateNotify = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        ByteDecryptor.decryptBytes(new byte[]{}, 119);
        // Statement text for the write run by countRange, which binds max at placeholder 1 and min
        // at placeholder 2.
        return ByteDecryptor.decode(new byte[]{}, 34);
      }
    };
  }

  // An empty list means no type converters are needed, since every ChatMessage field bound or read
  // here is a string or a plain number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final ChatMessage... users) {
    // Rejects the call when the current thread is inside a Room suspending transaction, before
    // this method opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessage.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, and commits only if setTransactionSuccessful was reached; otherwise the work
      // done inside the transaction is discarded.
      __db.endTransaction();
    }
  }

  @Override
  public int updateAll(final ChatMessage... users) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per message and sums the executeUpdateDelete counts,
      // and adding onto zero keeps that sum as the result.
      _total +=__updateAdapterOfChatMessage.handleMultiple(users);
      __db.setTransactionSuccessful();
      // The count is returned from inside the try block, yet finally still ends the transaction
      // before the caller receives it.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countRange(final int min, final int max) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement only while no other caller holds it. If it
    // were never released, every later call would compile a fresh statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotify.acquire();
    int _argIndex = 1;
    // Arguments are bound in the reverse of the parameter list. For example, countRange(5, 10)
    // puts 10 at placeholder 1 and 5 at placeholder 2.
    _stmt.bindLong(_argIndex, max);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, min);
    // Binding happens before the transaction opens, so only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement returns to the shared slot whether
      // execution succeeded or threw.
      __preparedStmtOfUpdateNotify.release(_stmt);
    }
  }

  @Override
  public ChatMessage findFirst() {
    ByteDecryptor.decryptBytes(new byte[]{}, 101);
    final String _sql = ByteDecryptor.decryptBytes(new byte[]{}, 183);
    // Pooled query sized for zero arguments, since this statement binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor
    // stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name on each call. getColumnIndexOrThrow throws
      // IllegalArgumentException when the result lacks a column, so a query missing any of the
      // eleven fields fails before any row is read.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 46));
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 66));
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 177));
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 170));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 11));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 83));
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 106));
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 110));
      final int _cursorIndexOfNotifyState = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 238));
      final int _cursorIndexOfMinMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 30));
      final int _cursorIndexOfMaxMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 130));
      final ChatMessage _result;
      // moveToFirst returns false for an empty result, which is the only path to a null return.
      if(_cursor.moveToFirst()) {
        final int _tmpMessageId;
        // Message id, read state, notify state and both bound times are read with getInt, while
        // message time is read with getLong. These types must match the ChatMessage constructor
        // parameters.
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        final String _tmpHead;
        // Each string column is checked with isNull first, so a stored NULL becomes a Java null
        // instead of depending on what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpReadState;
        _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
        final int _tmpMinMsgTime;
        _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
        final int _tmpMaxMsgTime;
        _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
        // Constructor arguments follow the same eleven-field order used by the bindings in both
        // adapters.
        _result = new ChatMessage(_tmpMessageId,_tmpHead,_tmpText,_tmpSenderName,_tmpType,_tmpSessionId,_tmpReadState,_tmpMsgTime,_tmpNotifyState,_tmpMinMsgTime,_tmpMaxMsgTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even when a column lookup or a read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatMessage> queryByLimit(final int limit) {
    ByteDecryptor.decode(new byte[]{}, 43);
    final String _sql = ByteDecryptor.decryptBytes(new byte[]{}, 91);
    // Pool slot sized for exactly one argument, matching the single binding below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is bound as placeholder 1 without any range check, so zero or negative values reach
    // SQLite unchanged.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups run once before the loop, so each row read below reuses these indexes.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 212));
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 6));
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 232));
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 16));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 91));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 103));
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 17));
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 88));
      final int _cursorIndexOfNotifyState = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 226));
      final int _cursorIndexOfMinMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 247));
      final int _cursorIndexOfMaxMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 57));
      // Capacity is taken from getCount, so the list does not have to grow while rows are added.
      final List<ChatMessage> _result = new ArrayList<>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits each row once and falls
      // straight through to the return when there are none.
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpReadState;
        _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
        final int _tmpMinMsgTime;
        _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
        final int _tmpMaxMsgTime;
        _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
        // One new ChatMessage is built per row and added in cursor order, so the list keeps
        // whatever ordering the query defines.
        _item = new ChatMessage(_tmpMessageId,_tmpHead,_tmpText,_tmpSenderName,_tmpType,_tmpSessionId,_tmpReadState,_tmpMsgTime,_tmpNotifyState,_tmpMinMsgTime,_tmpMaxMsgTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup mirrors findFirst and runs whether the loop finishes or throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatMessage> queryByPrefix(final String head, final int label) {
    ByteDecryptor.decryptBytes(new byte[]{}, 228);
    final String _sql = ByteDecryptor.decode(new byte[]{}, 89);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null head is bound as SQL NULL instead of being passed to bindString, which would throw.
    if (head == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, head);
    }
    _argIndex = 2;
    // label is bound as a plain number with no range check.
    _statement.bindLong(_argIndex, label);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 6));
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 25));
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 254));
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 116));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 101));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 90));
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 113));
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 178));
      final int _cursorIndexOfNotifyState = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 126));
      final int _cursorIndexOfMinMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 117));
      final int _cursorIndexOfMaxMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 35));
      // An empty result yields an empty list, so callers never need a null check here.
      final List<ChatMessage> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpReadState;
        _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
        final int _tmpMinMsgTime;
        _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
        final int _tmpMaxMsgTime;
        _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
        // Rows are mapped exactly as in queryByLimit. A change to the column set has to be made in
        // all five list queries and in findFirst.
        _item = new ChatMessage(_tmpMessageId,_tmpHead,_tmpText,_tmpSenderName,_tmpType,_tmpSessionId,_tmpReadState,_tmpMsgTime,_tmpNotifyState,_tmpMinMsgTime,_tmpMaxMsgTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatMessage> queryByName(final String senderName) {
    ByteDecryptor.decryptBytes(new byte[]{}, 175);
    final String _sql = ByteDecryptor.decryptBytes(new byte[]{}, 18);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (senderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column names come from fresh ByteDecryptor calls in each method, and they must resolve to
      // the same eleven columns everywhere for the row mappings to agree.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 11));
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 38));
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 34));
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 141));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 113));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 12));
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 30));
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 163));
      final int _cursorIndexOfNotifyState = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 10));
      final int _cursorIndexOfMinMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 21));
      final int _cursorIndexOfMaxMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 62));
      // An empty result gives an empty list rather than null.
      final List<ChatMessage> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpReadState;
        _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
        final int _tmpMinMsgTime;
        _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
        final int _tmpMaxMsgTime;
        _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
        // Each row becomes one ChatMessage in cursor order, with the same field order as the other
        // readers.
        _item = new ChatMessage(_tmpMessageId,_tmpHead,_tmpText,_tmpSenderName,_tmpType,_tmpSessionId,_tmpReadState,_tmpMsgTime,_tmpNotifyState,_tmpMinMsgTime,_tmpMaxMsgTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned only after the cursor is closed, on both the normal and the
      // failing path.
      _statement.release();
    }
  }

  @Override
  public List<ChatMessage> queryPage(final String name, final int min, final int max) {
    ByteDecryptor.decode(new byte[]{}, 145);
    final String _sql = ByteDecryptor.decryptBytes(new byte[]{}, 49);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // For example, queryPage("a", 1, 20) binds 1, "a" and 20 to placeholders 1, 2 and 3.
    _statement.bindLong(_argIndex, min);
    _argIndex = 2;
    // A null name is bound as SQL NULL so bindString never sees null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    // max is bound last as placeholder 3. Nothing here checks that min is not greater than max.
    _statement.bindLong(_argIndex, max);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 251));
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 227));
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 107));
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 219));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 38));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 153));
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 230));
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 67));
      final int _cursorIndexOfNotifyState = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 12));
      final int _cursorIndexOfMinMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 12));
      final int _cursorIndexOfMaxMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 21));
      // The list is sized from the cursor count and filled row by row below, so an empty page
      // gives an empty list.
      final List<ChatMessage> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpReadState;
        _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
        final int _tmpMinMsgTime;
        _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
        final int _tmpMaxMsgTime;
        _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
        // Same eleven-field mapping as every other reader in this class.
        _item = new ChatMessage(_tmpMessageId,_tmpHead,_tmpText,_tmpSenderName,_tmpType,_tmpSessionId,_tmpReadState,_tmpMsgTime,_tmpNotifyState,_tmpMinMsgTime,_tmpMaxMsgTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatMessage> queryAllNamed(final String type) {
    ByteDecryptor.decode(new byte[]{}, 179);
    final String _sql = ByteDecryptor.decode(new byte[]{}, 188);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups and row mapping below repeat those of the other list queries line for
      // line, so they have to be changed together.
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 255));
      final int _cursorIndexOfHead = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 154));
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 73));
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 210));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 170));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decryptBytes(new byte[]{}, 115));
      final int _cursorIndexOfReadState = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 210));
      final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 64));
      final int _cursorIndexOfNotifyState = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 223));
      final int _cursorIndexOfMinMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 173));
      final int _cursorIndexOfMaxMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteDecryptor.decode(new byte[]{}, 119));
      // An empty result gives an empty list rather than null.
      final List<ChatMessage> _result = new ArrayList<>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatMessage _item;
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        final String _tmpHead;
        if (_cursor.isNull(_cursorIndexOfHead)) {
          _tmpHead = null;
        } else {
          _tmpHead = _cursor.getString(_cursorIndexOfHead);
        }
        final String _tmpText;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmpText = null;
        } else {
          _tmpText = _cursor.getString(_cursorIndexOfText);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final int _tmpReadState;
        _tmpReadState = _cursor.getInt(_cursorIndexOfReadState);
        final long _tmpMsgTime;
        _tmpMsgTime = _cursor.getLong(_cursorIndexOfMsgTime);
        final int _tmpNotifyState;
        _tmpNotifyState = _cursor.getInt(_cursorIndexOfNotifyState);
        final int _tmpMinMsgTime;
        _tmpMinMsgTime = _cursor.getInt(_cursorIndexOfMinMsgTime);
        final int _tmpMaxMsgTime;
        _tmpMaxMsgTime = _cursor.getInt(_cursorIndexOfMaxMsgTime);
        // One ChatMessage per row, appended in cursor order.
        _item = new ChatMessage(_tmpMessageId,_tmpHead,_tmpText,_tmpSenderName,_tmpType,_tmpSessionId,_tmpReadState,_tmpMsgTime,_tmpNotifyState,_tmpMinMsgTime,_tmpMaxMsgTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
