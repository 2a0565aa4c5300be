/*
 * Holds eighteen integer resource identifiers as public static final fields, each named after the
 * number it holds, so other code can refer to a field instead of a bare literal.
 */
package app.res.ids;

public final class ResourceIds {
    public static final int res_2131231000;
    public static final int res_2131231025;
    public static final int res_2131230989;
    public static final int res_2131231056;
    public static final int res_2131231029;
    public static final int res_2131230976;
    public static final int res_2131231002;
    public static final int res_2131231022;
    public static final int res_2131230987;
    public static final int res_2131231020;
    public static final int res_2131231053;
    public static final int res_2131230995;
    public static final int res_2131231031;
    public static final int res_2131230969;
    public static final int res_2131231047;
    public static final int res_2131231070;
    public static final int res_2131231033;
    public static final int res_2131231058;

    static {
        // Because the values are assigned in this block and not at declaration, the fields are not
        // compile-time constants. So javac does not inline them into callers, they are read from
        // this class once it has initialized, and they cannot be used as switch case labels.
        res_2131231000 = 2131231000;
        res_2131231025 = 2131231025;
        res_2131230989 = 2131230989;
        res_2131231056 = 2131231056;
        res_2131231029 = 2131231029;
        res_2131230976 = 2131230976;
        res_2131231002 = 2131231002;
        res_2131231022 = 2131231022;
        res_2131230987 = 2131230987;
        res_2131231020 = 2131231020;
        res_2131231053 = 2131231053;
        res_2131230995 = 2131230995;
        res_2131231031 = 2131231031;
        res_2131230969 = 2131230969;
        res_2131231047 = 2131231047;
        res_2131231070 = 2131231070;
        res_2131231033 = 2131231033;
        res_2131231058 = 2131231058;
    }
}
