/*
 * Holds layout resource identifiers: twenty-three numerically named ints assigned in a static
 * block, plus lucky_award, which copies its value from the app package's R class. Callers
 * reference these fields rather than R directly or raw literals.
 */
package app.res.types.entries;

import com.android.bbctsuwm.zictsapple.R;

public final class LayoutIds {
    public static final int layout_2131492967;
    public static final int layout_2131493509;
    public static final int layout_2131492990;
    public static final int layout_2131492964;
    public static final int layout_2131493511;
    public static final int layout_2131493488;
    public static final int layout_2131492994;
    public static final int layout_2131492956;
    public static final int layout_2131493513;
    public static final int layout_2131492980;
    public static final int layout_2131492989;
    public static final int layout_2131492959;
    public static final int layout_2131492981;
    public static final int layout_2131493512;
    public static final int layout_2131493487;
    public static final int layout_2131493510;
    public static final int layout_2131492966;
    public static final int layout_2131492998;
    public static final int layout_2131492926;
    public static final int layout_2131493018;
    public static final int layout_2131493508;
    public static final int layout_2131492999;
    public static final int layout_2131493505;
    /**
     * Takes its value from R.layout.lucky_award at declaration, so it matches whatever R holds for
     * that layout in this build. The numbered fields instead carry fixed literals and do not
     * follow changes in R.
     */
    public static final int lucky_award = R.layout.lucky_award;

    static {
        // Static initializers run in textual order, so lucky_award is already set when these
        // assignments execute.
        layout_2131492967 = 2131492967;
        layout_2131493509 = 2131493509;
        layout_2131492990 = 2131492990;
        layout_2131492964 = 2131492964;
        layout_2131493511 = 2131493511;
        layout_2131493488 = 2131493488;
        layout_2131492994 = 2131492994;
        layout_2131492956 = 2131492956;
        layout_2131493513 = 2131493513;
        layout_2131492980 = 2131492980;
        layout_2131492989 = 2131492989;
        layout_2131492959 = 2131492959;
        layout_2131492981 = 2131492981;
        layout_2131493512 = 2131493512;
        layout_2131493487 = 2131493487;
        layout_2131493510 = 2131493510;
        layout_2131492966 = 2131492966;
        layout_2131492998 = 2131492998;
        layout_2131492926 = 2131492926;
        layout_2131493018 = 2131493018;
        layout_2131493508 = 2131493508;
        layout_2131492999 = 2131492999;
        layout_2131493505 = 2131493505;
    }
}
