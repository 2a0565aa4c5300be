/*
 * A single colour resource id, exposed as a public static field.
 */
package app.common.base.res.ids;

/** The city picker's city-button text colour. */
public final class ColorIdSingle {
    public static final int resourceId = com.android.bbctsuwm.zictsapple.R.color.city_button_text;
}
