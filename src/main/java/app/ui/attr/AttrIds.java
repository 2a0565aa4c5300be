/*
 * ATTR_STYLE, ATTR_LAYOUT and ATTR_COLOR index positions 0, 1 and 2 of ATTR_IDS.
 */
package app.ui.attr;

public final class AttrIds {
    public static final int ATTR_COLOR = 2;
    public static final int ATTR_STYLE = 0;
    public static final int ATTR_LAYOUT = 1;

    public static final int[] ATTR_IDS = new int[] {
            2130968968, 2130968997, 2130969354 };
}
