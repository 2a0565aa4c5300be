/*
 * Mixes four fixed integer constants with four ids read from the generated R class. Only the
 * R-based ids follow resource changes when the project is rebuilt.
 */
package app.ui.attr;

public final class DimenIds {
    /**
     * Holds the same value, 2131297632, as ViewIds.VIEW_ID_4.
     */
    public static final int DIMEN_FIRST = 2131297632;
    public static final int DIMEN_SECOND = 2131296784;
    public static final int DIMEN_THIRD = 2131296785;
    public static final int DIMEN_FOURTH = 2131296776;
    public static final int messageText = com.android.bbctsuwm.zictsapple.R.id.loading_message;
    // The text views app/ui2/ViewListeners fills.
    public static final int primary = com.android.bbctsuwm.zictsapple.R.id.text_primary;
    public static final int secondary = com.android.bbctsuwm.zictsapple.R.id.text_secondary;
    public static final int tertiary = com.android.bbctsuwm.zictsapple.R.id.text_tertiary;
}
