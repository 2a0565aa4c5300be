/*
 * Holds a single int constant that is inlined into each caller at compile time.
 */
package app.resource.ids;

public final class AttrIds {
    public static final int attrDefault = 2130968631;
}
