/*
 * Holds one resource id from the generated R class as a public static field.
 */
package app.common.base.res.ids;

/** The height of the city picker's title bar (a dimension, despite the holder's name). */
public final class DrawableIdSingle {
    public static final int resourceId = com.android.bbctsuwm.zictsapple.R.dimen.city_title_height;
}
