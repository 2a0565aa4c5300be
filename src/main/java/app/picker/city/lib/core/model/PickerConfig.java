/*
 * Carries the city picker's settings (database name, index and search styling, hot cities, flags)
 * inside an intent as a Parcelable. The Parcel constructor and writeToParcel walk the same twelve
 * fields in the same order, so they must change together. Drawables never travel in the parcel.
 * After unparcelling, the drawable getters return null until load has run with a Context.
 */
package app.picker.city.lib.core.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.content.ContextCompat;

/**
 * How the city picker looks and what it lists; a caller may pass one in the picker's intent. Its
 * drawables are kept as resource ids (0 for none) and read by [load].
 */
public class PickerConfig implements Parcelable {

    private String dbName = "city_picker.db";
    /**
     * These defaults hold for a config built with the Context constructor, which assigns nothing,
     * and are overwritten by any parcel read.
     */
    private int indexColor = Color.DKGRAY;
    private float indexTextSize = 12f;
    private float searchTextSize = 14f;
    private int searchTextColor = Color.BLACK;
    private int backgroundRes;
    private int searchBackgroundRes;
    private int backIconRes = android.R.drawable.ic_menu_revert;
    private boolean immersive;
    private boolean locationEnabled = true;
    /**
     * Empty rather than null by default. A parcel written with null here gives back null, because
     * createStringArray mirrors writeStringArray.
     */
    private String[] hotCityNames = new String[0];
    private int hotCityCount = 9;

    /**
     * Filled only by load from the three resource ids; they stay null on a freshly unparcelled
     * instance.
     */
    private Drawable backgroundDrawable;
    private Drawable searchBackground;
    private Drawable backIcon;

    /**
     * Takes a Context but leaves every field at its declared default.
     */
    public PickerConfig(Context context) {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving one read would shift every later
     * value into the wrong field.
     */
    protected PickerConfig(Parcel in) {
        dbName = in.readString();
        indexColor = in.readInt();
        indexTextSize = in.readFloat();
        searchTextSize = in.readFloat();
        searchTextColor = in.readInt();
        backgroundRes = in.readInt();
        searchBackgroundRes = in.readInt();
        backIconRes = in.readInt();
        // Booleans travel as ints written as 1 or 0, and any non-zero value reads back as true.
        immersive = in.readInt() != 0;
        locationEnabled = in.readInt() != 0;
        hotCityNames = in.createStringArray();
        hotCityCount = in.readInt();
    }

    /** Reads the drawables. */
    public void load(Context context) {
        // Replaces all three drawables on each call, so calling it again with another Context
        // reloads them from that Context's resources.
        backgroundDrawable = drawable(context, backgroundRes);
        searchBackground = drawable(context, searchBackgroundRes);
        backIcon = drawable(context, backIconRes);
    }

    private static Drawable drawable(Context context, int res) {
        // A zero id gives a transparent ColorDrawable instead of null. For example, the default
        // backgroundRes 0 loads as an invisible background, while the default backIconRes loads
        // the platform revert icon.
        return res != 0 ? ContextCompat.getDrawable(context, res) : new ColorDrawable(Color.TRANSPARENT);
    }

    public String getDbName() {
        return dbName;
    }

    public int getIndexColor() {
        return indexColor;
    }

    public float getIndexTextSize() {
        return indexTextSize;
    }

    public float getSearchTextSize() {
        return searchTextSize;
    }

    public int getSearchTextColor() {
        return searchTextColor;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public Drawable getSearchBackground() {
        return searchBackground;
    }

    public Drawable getBackIcon() {
        return backIcon;
    }

    public boolean isImmersive() {
        return immersive;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public String[] getHotCityNames() {
        return hotCityNames;
    }

    public int getHotCityCount() {
        return hotCityCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the parcel layout that the Parcel constructor reads back.
        dest.writeString(dbName);
        dest.writeInt(indexColor);
        dest.writeFloat(indexTextSize);
        dest.writeFloat(searchTextSize);
        dest.writeInt(searchTextColor);
        dest.writeInt(backgroundRes);
        dest.writeInt(searchBackgroundRes);
        dest.writeInt(backIconRes);
        dest.writeInt(immersive ? 1 : 0);
        dest.writeInt(locationEnabled ? 1 : 0);
        dest.writeStringArray(hotCityNames);
        dest.writeInt(hotCityCount);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Lets Android rebuild a config from an intent extra through the protected Parcel constructor.
     */
    public static final Creator<PickerConfig> CREATOR = new Creator<PickerConfig>() {
        @Override
        public PickerConfig createFromParcel(Parcel in) {
            return new PickerConfig(in);
        }

        @Override
        public PickerConfig[] newArray(int size) {
            return new PickerConfig[size];
        }
    };
}
