/*
 * Pairs attribute arrays with index constants. attrs has one element, which attrIndex 0 selects,
 * and LuckyNewUserAwardView and its timeLimit index are copied from R.styleable.
 */
package app.res.types.entries;

import com.android.bbctsuwm.zictsapple.R;

public final class StyleableIds {
    public static final int attrIndex;
    public static final int[] attrs;
    public static final int[] LuckyNewUserAwardView = R.styleable.LuckyNewUserAwardView;
    public static final int LuckyNewUserAwardView_timeLimit = R.styleable.LuckyNewUserAwardView_timeLimit;

    static {
        attrIndex = 0;
        attrs = new int[]{2130969631};
    }
}
