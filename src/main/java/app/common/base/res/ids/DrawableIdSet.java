/*
 * A single drawable resource id, exposed as a public static field.
 */
package app.common.base.res.ids;

/** The city picker's city-button background. */
public final class DrawableIdSet {
    public static final int resourceIdFirst = com.android.bbctsuwm.zictsapple.R.drawable.city_button_bg;
}
