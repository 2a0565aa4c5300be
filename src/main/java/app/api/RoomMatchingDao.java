/*
 * Runs a Room query parameterized by a list of tags and turns each result row into a ListItem. map
 * builds the SQL from two decoded fragments around one placeholder per tag and binds the tags in
 * order. It then looks up ten column indexes once and reads every row with per-column null checks.
 * The cursor and the pooled statement are released in a finally block.
 */
package app.api;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.crypto.codec.ByteDecryptor;
import com.example.app.data.model.ListItem;

public final class RoomMatchingDao implements Mapper {

    /**
     * Database that every map call queries; set once in the constructor.
     */
    public final RoomDatabase database;

    public RoomMatchingDao(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Always returns an empty, immutable list of converter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns one ListItem per result row, in cursor order. An empty tags list gives zero
     * placeholders, and a null list throws NullPointerException at size().
     */
    @Override
    public List<ListItem> map(List<String> tags) {
        StringBuilder builder = StringUtil.newStringBuilder();

        builder.append(ByteDecryptor.decode(new byte[]{}, 0xbc));
        int inputSize = tags.size();
        // Writes one '?' per tag, separated by commas, so three tags give '?,?,?'.
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(ByteDecryptor.decode(new byte[]{}, 0x71));
        String query = builder.toString();
        // The argument count equals the placeholder count. The statement comes from Room's pool
        // and is released in the finally block.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, inputSize + 0);

        // SQLite bind positions start at 1, so the n-th tag in the list binds to position n.
        int index = 1;

        for (String item : tags) {
            // A null tag is bound as SQL NULL instead of as a string.
            if (item == null)
                statement.bindNull(index);
            else
                statement.bindString(index, item);

            index++;
        }

        // Throws if this thread is inside a suspending transaction, where this blocking query must
        // not run.
        database.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied, and null means the query cannot be cancelled.
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Column indexes are resolved once by name before the loop. A missing column throws
            // IllegalArgumentException here, before any row is read.
            int longColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteDecryptor.decode(new byte[]{}, 0xc));
            int firstTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteDecryptor.decode(new byte[]{}, 0xc8));

            int secondTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteDecryptor.decode(new byte[]{}, 199));
            int firstIntColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteDecryptor.decode(new byte[]{}, 0x78));

            int secondIntColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteDecryptor.decryptBytes(new byte[]{}, 0x22));
            int thirdTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteDecryptor.decryptBytes(new byte[]{}, 0xbf));

            int fourthTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteDecryptor.decode(new byte[]{}, 0x20));
            int fifthTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteDecryptor.decryptBytes(new byte[]{}, 0x33));

            int thirdIntColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteDecryptor.decode(new byte[]{}, 0x20));
            int sixthTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ByteDecryptor.decryptBytes(new byte[]{}, 0x5e));

            // Presized to the row count, so adding rows never regrows the backing array.
            List<ListItem> filteredList = new ArrayList<>(cursor.getCount());

            // Each column is checked with isNull first, so SQL NULL arrives as a Java null rather
            // than as a value read by getLong, getInt or getString.
            while (cursor.moveToNext()) {
                Long longValue;
                if (cursor.isNull(longColumn)) {
                    longValue = null;
                } else {
                    longValue = cursor.getLong(longColumn);
                }
                String firstText;
                if (cursor.isNull(firstTextColumn)) {
                    firstText = null;
                } else {
                    firstText = cursor.getString(firstTextColumn);
                }
                String secondText;
                if (cursor.isNull(secondTextColumn)) {
                    secondText = null;
                } else {
                    secondText = cursor.getString(secondTextColumn);
                }
                Integer firstInt;
                if (cursor.isNull(firstIntColumn)) {
                    firstInt = null;
                } else {
                    firstInt = cursor.getInt(firstIntColumn);
                }
                Integer secondInt;
                if (cursor.isNull(secondIntColumn)) {
                    secondInt = null;
                } else {
                    secondInt = cursor.getInt(secondIntColumn);
                }
                String thirdText;
                if (cursor.isNull(thirdTextColumn)) {
                    thirdText = null;
                } else {
                    thirdText = cursor.getString(thirdTextColumn);
                }
                String fourthText;
                if (cursor.isNull(fourthTextColumn)) {
                    fourthText = null;
                } else {
                    fourthText = cursor.getString(fourthTextColumn);
                }
                String fifthText;
                if (cursor.isNull(fifthTextColumn)) {
                    fifthText = null;
                } else {
                    fifthText = cursor.getString(fifthTextColumn);
                }
                Integer thirdInt;
                if (cursor.isNull(thirdIntColumn)) {
                    thirdInt = null;
                } else {
                    thirdInt = cursor.getInt(thirdIntColumn);
                }
                String sixthText;
                if (cursor.isNull(sixthTextColumn)) {
                    sixthText = null;
                } else {
                    sixthText = cursor.getString(sixthTextColumn);
                }
                // The ten values are passed in the order their columns were looked up, and that
                // order must match ListItem's constructor parameters.
                ListItem entity = new ListItem(longValue, firstText, secondText, firstInt,
                        secondInt, thirdText, fourthText,
                        fifthText, thirdInt, sixthText);
                filteredList.add(entity);
            }
            return filteredList;
        } finally {
            // Runs on both return and exception, so the cursor is closed and the statement
            // returned to the pool even when a column lookup throws.
            cursor.close();
            statement.release();
        }
    }

}
