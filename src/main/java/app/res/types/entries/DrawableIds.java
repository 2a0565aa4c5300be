/*
 * Holds fifteen drawable resource identifiers as public static final ints. Each field is named by
 * the value it carries, and all are assigned together in one static initializer, as in the sibling
 * id classes.
 */
package app.res.types.entries;

public final class DrawableIds {
    public static final int drawable_2131231012;
    public static final int drawable_2131231074;
    public static final int drawable_2131231007;
    public static final int drawable_2131231076;
    public static final int drawable_2131231005;
    public static final int drawable_2131231051;
    public static final int drawable_2131231073;
    public static final int drawable_2131231006;
    public static final int drawable_2131231071;
    public static final int drawable_2131231951;
    public static final int drawable_2131231011;
    public static final int drawable_2131231077;
    public static final int drawable_2131231004;
    public static final int drawable_2131231950;
    public static final int drawable_2131231078;

    static {
        // Every field is assigned here rather than at declaration, so none is a compile-time
        // constant. Code compiled against this class reads the current value at run time, so
        // changing a number here takes effect without recompiling callers.
        drawable_2131231012 = 2131231012;
        drawable_2131231074 = 2131231074;
        drawable_2131231007 = 2131231007;
        drawable_2131231076 = 2131231076;
        drawable_2131231005 = 2131231005;
        drawable_2131231051 = 2131231051;
        drawable_2131231073 = 2131231073;
        drawable_2131231006 = 2131231006;
        drawable_2131231071 = 2131231071;
        drawable_2131231951 = 2131231951;
        drawable_2131231011 = 2131231011;
        drawable_2131231077 = 2131231077;
        drawable_2131231004 = 2131231004;
        drawable_2131231950 = 2131231950;
        drawable_2131231078 = 2131231078;
    }
}
