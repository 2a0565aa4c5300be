/*
 * Pairs four fixed integer constants with references into the generated R class for two layouts
 * and two view-tag keys.
 */
package app.ui.attr;

public final class ResourceIds {
    public static final int ID_FIRST = 2131493176;
    public static final int ID_SECOND = 2131492925;
    public static final int ID_THIRD = 2131493173;
    public static final int ID_FOURTH = 2131492924;
    /**
     * These fields read R, so they pick up new resource ids on rebuild, unlike the fixed numbers
     * above.
     */
    public static final int toastLayout = com.android.bbctsuwm.zictsapple.R.layout.toast_text;
    public static final int loadingDialog = com.android.bbctsuwm.zictsapple.R.layout.loading_dialog;
    // The tag keys of app/ui2/ViewListeners.
    public static final int tagKey = com.android.bbctsuwm.zictsapple.R.id.view_tag_key;
    public static final int tag = com.android.bbctsuwm.zictsapple.R.id.view_tag;
}
