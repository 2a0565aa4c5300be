/*
 * Collects sixteen fixed integer constants named as view ids. Their values do not follow the order
 * of the suffixes, so use each constant by name, never by position.
 */
package app.autosize;

public final class ViewIds {
    public static final int VIEW_ID_1 = 2131296378;
    public static final int VIEW_ID_2 = 2131296606;
    public static final int VIEW_ID_3 = 2131296374;
    /**
     * Holds the same value, 2131297632, as DimenIds.DIMEN_FIRST.
     */
    public static final int VIEW_ID_4 = 2131297632;
    public static final int VIEW_ID_5 = 2131296615;
    public static final int VIEW_ID_6 = 2131296371;
    public static final int VIEW_ID_7 = 2131296379;
    public static final int VIEW_ID_8 = 2131296385;
    public static final int VIEW_ID_9 = 2131296372;
    public static final int VIEW_ID_10 = 2131296380;
    public static final int VIEW_ID_11 = 2131297628;
    public static final int VIEW_ID_12 = 2131296376;
    public static final int VIEW_ID_13 = 2131296989;
    public static final int VIEW_ID_14 = 2131296370;
    public static final int VIEW_ID_15 = 2131297627;
    public static final int VIEW_ID_16 = 2131296990;
}
