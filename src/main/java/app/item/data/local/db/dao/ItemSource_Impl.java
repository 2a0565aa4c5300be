/*
 * Answers idiom lookups against the phrase table through pooled Room statements. The four list
 * methods share listColumn, which returns one column's distinct values in random order, minus an
 * excluded value and up to a cap. The four single-row lookups share findOne, which matches one
 * column and excludes one whole idiom. findOne and getDefaultItem end in readOne, which maps the
 * first row to an AwardRecord. Every path releases its statement and closes its cursor in a
 * finally block.
 */
package app.item.data.local.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.award.model.AwardRecord;
import app.item.dao.ItemSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The DAO of the idiom database (PhraseDatabase), written as Room's compiler writes one. A row of
 * the table {@code phrase} is one idiom: its four characters in title, iconUrl, imageUrl and
 * description (in that order), the whole idiom in name. Each of the four lookups reads one of
 * those positions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemSource_Impl implements ItemSource {
  private final RoomDatabase __db;

  public ItemSource_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<String> listNames(final String ledger, final int limit) {
    // Example: titles A, A, B, C with ledger A and limit 5 give B and C, each once because of
    // GROUP BY, in random order.
    return listColumn("SELECT title FROM phrase WHERE title != ? GROUP BY title ORDER BY RANDOM() LIMIT ?", ledger, limit);
  }

  @Override
  public List<String> listValues(final String ledger, final int limit) {
    return listColumn("SELECT iconUrl FROM phrase WHERE iconUrl != ? GROUP BY iconUrl ORDER BY RANDOM() LIMIT ?", ledger, limit);
  }

  @Override
  public List<String> listTags(final String ledger, final int limit) {
    return listColumn("SELECT imageUrl FROM phrase WHERE imageUrl != ? GROUP BY imageUrl ORDER BY RANDOM() LIMIT ?", ledger, limit);
  }

  @Override
  public List<String> listKeys(final String ledger, final int limit) {
    return listColumn("SELECT description FROM phrase WHERE description != ? GROUP BY description ORDER BY RANDOM() LIMIT ?", ledger, limit);
  }

  @Override
  public AwardRecord getItemById(final String ledger, final String id) {
    // A random idiom whose first character is id and which isn't the idiom ledger. For instance,
    // id X finds another idiom starting with X, or null when there is none.
    return findOne("SELECT * FROM phrase WHERE title = ? AND name != ? ORDER BY RANDOM() LIMIT 1", id, ledger);
  }

  @Override
  public AwardRecord getItemByKey(final String ledger, final String key) {
    return findOne("SELECT * FROM phrase WHERE iconUrl = ? AND name != ? ORDER BY RANDOM() LIMIT 1", key, ledger);
  }

  @Override
  public AwardRecord getItemByCode(final String ledger, final String code) {
    return findOne("SELECT * FROM phrase WHERE imageUrl = ? AND name != ? ORDER BY RANDOM() LIMIT 1", code, ledger);
  }

  @Override
  public AwardRecord getItemByName(final String ledger, final String name) {
    return findOne("SELECT * FROM phrase WHERE description = ? AND name != ? ORDER BY RANDOM() LIMIT 1", name, ledger);
  }

  @Override
  public AwardRecord getDefaultItem() {
    // Takes no arguments and returns any row at random, or null when the table is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM phrase ORDER BY RANDOM() LIMIT 1", 0);
    return readOne(_statement);
  }

  // The SQL must have exactly two placeholders: the excluded value first and the limit second.
  private List<String> listColumn(final String _sql, final String ledger, final int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null ledger binds SQL NULL, and a comparison with != NULL is never true, so the list then
    // comes back empty.
    if (ledger == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ledger);
    }
    _argIndex = 2;
    // SQLite treats a negative LIMIT as no limit, so a negative value returns every distinct
    // value, and zero returns none.
    _statement.bindLong(_argIndex, limit);
    // Room throws here if this blocking read is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read as it comes, not copied first; null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      // release returns the statement to Room's shared pool, so nothing may use it after this.
      _statement.release();
    }
  }

  // Binds value to the first placeholder and ledger to the second. A null in either makes its
  // comparison unknown, so no row matches and the result is null.
  private AwardRecord findOne(final String _sql, final String value, final String ledger) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    _argIndex = 2;
    if (ledger == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ledger);
    }
    return readOne(_statement);
  }

  private AwardRecord readOne(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a missing column throws IllegalArgumentException instead of
      // reading the wrong cell.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final AwardRecord _result;
      // Only the first row is read. Every query here caps at one row, and an empty result gives
      // null.
      if (_cursor.moveToFirst()) {
        _result = new AwardRecord(
            _cursor.getLong(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfName),
            _cursor.getString(_cursorIndexOfTitle),
            _cursor.getString(_cursorIndexOfImageUrl),
            _cursor.getString(_cursorIndexOfDescription),
            _cursor.getString(_cursorIndexOfIconUrl),
            _cursor.isNull(_cursorIndexOfLink) ? null : _cursor.getString(_cursorIndexOfLink));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
