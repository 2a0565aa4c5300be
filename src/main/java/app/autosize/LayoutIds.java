/*
 * Groups seven fixed integer constants named as layout ids. A constant's suffix says nothing about
 * its value, because the values do not ascend with the names.
 */
package app.autosize;

public final class LayoutIds {
    public static final int LAYOUT_1 = 2131492920;
    public static final int LAYOUT_2 = 2131492918;
    public static final int LAYOUT_3 = 2131492916;
    public static final int LAYOUT_4 = 2131492921;
    public static final int LAYOUT_5 = 2131492917;
    public static final int LAYOUT_6 = 2131492919;
    public static final int LAYOUT_7 = 2131492915;
}
