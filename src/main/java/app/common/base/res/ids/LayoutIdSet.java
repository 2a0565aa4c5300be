/*
 * Two layout resource ids kept side by side, named by position rather than by role.
 */
package app.common.base.res.ids;

/** The city picker's layouts: the page and its list header. */
public final class LayoutIdSet {
    public static final int resourceIdSecond = com.android.bbctsuwm.zictsapple.R.layout.city_picker;
    public static final int resourceIdThird = com.android.bbctsuwm.zictsapple.R.layout.city_picker_header;
}
