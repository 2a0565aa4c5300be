/*
 * Holds a single int constant; as a constant expression it is inlined where used.
 */
package app.resource.ids;

public final class ColorIds {
    public static final int colorPrimary = 2131100041;
}
