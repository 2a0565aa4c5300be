/*
 * Collects the cp_ view ids in one place, so code that looks up the picker's views reads them from
 * these fields rather than from R. Each field is only the id, not a view; finding the view still
 * needs the inflated layout.
 */
package app.common.base.res.ids;

/** The ids of the city picker's views. */
public final class ResourceIdSetMain {
    public static final int rootLayoutId = com.android.bbctsuwm.zictsapple.R.id.cp_root_layout;
    public static final int backButtonId = com.android.bbctsuwm.zictsapple.R.id.cp_back;
    public static final int clearButtonId = com.android.bbctsuwm.zictsapple.R.id.cp_clear;
    public static final int searchEditId = com.android.bbctsuwm.zictsapple.R.id.cp_search;
    public static final int recyclerViewId = com.android.bbctsuwm.zictsapple.R.id.cp_list;
    public static final int indexSideBarId = com.android.bbctsuwm.zictsapple.R.id.cp_index_bar;
    public static final int locationContainerId = com.android.bbctsuwm.zictsapple.R.id.cp_location_container;
    public static final int locationTextId = com.android.bbctsuwm.zictsapple.R.id.cp_location_text;
    public static final int locationActionId = com.android.bbctsuwm.zictsapple.R.id.cp_location_action;
    public static final int hotCityLabelId = com.android.bbctsuwm.zictsapple.R.id.cp_hot_label;
    public static final int hotCityGridId = com.android.bbctsuwm.zictsapple.R.id.cp_hot_grid;
    /**
     * Despite its name this holds the history label's id; the hot-city label is hotCityLabelId.
     */
    public static final int hotCityTitleId = com.android.bbctsuwm.zictsapple.R.id.cp_history_label;
    public static final int historyGridId = com.android.bbctsuwm.zictsapple.R.id.cp_history_grid;
    public static final int cityButtonId = com.android.bbctsuwm.zictsapple.R.id.cp_city_button;
}
