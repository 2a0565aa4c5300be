/*
 * Holds one color resource identifier, assigned during class initialization.
 */
package app.res.types.entries;

public final class ColorIds {
    public static final int color_2131099874;

    static {
        color_2131099874 = 2131099874;
    }
}
