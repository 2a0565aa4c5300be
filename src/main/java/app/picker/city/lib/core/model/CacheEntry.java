/*
 * An immutable record of three strings that can be written to and rebuilt from a Parcel. The
 * private fields are set once, in either constructor, and only read afterwards. The Parcel fields
 * are always written and read in one fixed order.
 */
package app.picker.city.lib.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of the picker: its [key], the index letter it is listed under ([name]) and the name shown.
 */
public class CacheEntry implements Parcelable {

    private final String key;
    private final String name;
    private final String displayName;

    public CacheEntry(String key, String name, String displayName) {
        this.key = key;
        this.name = name;
        this.displayName = displayName;
    }

    protected CacheEntry(Parcel in) {
        // Reads in the order writeToParcel writes them: key, name, displayName. Reordering either
        // side shifts every field into the wrong one.
        key = in.readString();
        name = in.readString();
        displayName = in.readString();
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The search box's suggestions filter and show the name shown. */
    @Override
    public String toString() {
        return displayName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(displayName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are inside, so no CONTENTS_FILE_DESCRIPTOR flag is set.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild entries, and arrays of them, from a Parcel.
     */
    public static final Creator<CacheEntry> CREATOR = new Creator<CacheEntry>() {
        @Override
        public CacheEntry createFromParcel(Parcel in) {
            return new CacheEntry(in);
        }

        @Override
        public CacheEntry[] newArray(int size) {
            return new CacheEntry[size];
        }
    };
}
