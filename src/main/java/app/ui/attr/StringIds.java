/*
 * Holds one fixed text id constant and one dialog style id read from R.
 */
package app.ui.attr;

public final class StringIds {
    public static final int TEXT_DEFAULT = 2131886342;
    public static final int dialogTheme = com.android.bbctsuwm.zictsapple.R.style.loading_dialog;
}
