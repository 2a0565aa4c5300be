/*
 * A single string resource id, exposed as a public static field.
 */
package app.common.base.res.ids;

/** The city picker's text while the city is not located. */
public final class ResourceIdSetTwo {
    public static final int resourceId = com.android.bbctsuwm.zictsapple.R.string.city_locating;
}
