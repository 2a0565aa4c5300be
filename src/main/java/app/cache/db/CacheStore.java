/*
 * Keeps the city picker's rows in one SQLite table. Reads go through a shared query helper that
 * turns each row's first three columns into a CacheEntry, and upsert records a pick by stamping
 * the current time, which the recent-picks query sorts by.
 */
package app.cache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.picker.city.lib.core.model.CacheEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The city picker's database: the cities (key, index letter, name shown), which are hot, and when
 * each was last picked.
 */
public class CacheStore extends SQLiteOpenHelper {

    private static final String TABLE = "city";
    /**
     * Column order matches the CacheEntry constructor: key, index letter, display name.
     */
    private static final String COLUMNS = "city_key, name, display_name";

    public CacheStore(Context context, String dbName) {
        super(context, dbName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // hot and picked_at default to 0, so a new row is neither hot nor picked until set.
        db.execSQL("CREATE TABLE " + TABLE + " (city_key TEXT PRIMARY KEY, name TEXT NOT NULL,"
                + " display_name TEXT NOT NULL, hot INTEGER NOT NULL DEFAULT 0, picked_at INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every city, by index letter. */
    public List<CacheEntry> queryAll() {
        return query("SELECT " + COLUMNS + " FROM " + TABLE + " ORDER BY name, display_name", new String[0]);
    }

    /** The index letters in use. */
    public List<String> listNames() {
        List<String> names = new ArrayList<>();
        // DISTINCT keeps each letter once, in sorted order.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT DISTINCT name FROM " + TABLE + " ORDER BY name", new String[0])) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    /** Up to [limit] hot cities. */
    public List<CacheEntry> queryByType(int limit) {
        // Only rows flagged hot = 1 count; the limit is bound as a parameter.
        return query("SELECT " + COLUMNS + " FROM " + TABLE + " WHERE hot = 1 LIMIT ?", new String[]{String.valueOf(limit)});
    }

    /** Up to [limit] cities picked before, the latest first. */
    public List<CacheEntry> queryByState(int limit) {
        // Rows never picked keep picked_at 0 and are left out.
        return query("SELECT " + COLUMNS + " FROM " + TABLE + " WHERE picked_at > 0 ORDER BY picked_at DESC LIMIT ?",
                new String[]{String.valueOf(limit)});
    }

    /** The cities shown under the given names. */
    public List<CacheEntry> queryByIds(String[] names) {
        // With no names there is no query; an empty list is returned at once.
        if (names.length == 0) return Collections.emptyList();
        // Example: three names give "?,?,?", one placeholder per bound value.
        String marks = String.join(",", Collections.nCopies(names.length, "?"));
        return query("SELECT " + COLUMNS + " FROM " + TABLE + " WHERE display_name IN (" + marks + ")", Arrays.copyOf(names, names.length));
    }

    /** The city shown under [cityName], or null. */
    public CacheEntry findByKey(String cityName) {
        List<CacheEntry> found = query("SELECT " + COLUMNS + " FROM " + TABLE + " WHERE display_name = ? LIMIT 1", new String[]{cityName});
        // Only the first match is used; no match gives null.
        return found.isEmpty() ? null : found.get(0);
    }

    /** Keeps [entry] as picked now. */
    public void upsert(CacheEntry entry) {
        ContentValues values = new ContentValues();
        values.put("city_key", entry.getKey());
        values.put("name", entry.getName());
        values.put("display_name", entry.getDisplayName());
        values.put("picked_at", System.currentTimeMillis());
        SQLiteDatabase db = getWritableDatabase();
        // update comes first, and a new row is inserted only when no row has this key; hot is not
        // written, so an update keeps it and an insert gets 0.
        if (db.update(TABLE, values, "city_key = ?", new String[]{entry.getKey()}) == 0) {
            db.insert(TABLE, null, values);
        }
    }

    private List<CacheEntry> query(String sql, String[] args) {
        List<CacheEntry> entries = new ArrayList<>();
        // The cursor closes when the block ends, also on error.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                entries.add(new CacheEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return entries;
    }
}
