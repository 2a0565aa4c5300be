/*
 * Holds five string resource identifiers, each an int named by its own value and assigned in the
 * static block, so callers read them at run time rather than inlining them.
 */
package app.res.types.entries;

public final class StringIds {
    public static final int string_2131755044;
    public static final int string_2131755020;
    public static final int string_2131755040;
    public static final int string_2131755045;
    public static final int string_2131755010;

    static {
        string_2131755044 = 2131755044;
        string_2131755020 = 2131755020;
        string_2131755040 = 2131755040;
        string_2131755045 = 2131755045;
        string_2131755010 = 2131755010;
    }
}
