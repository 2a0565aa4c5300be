package app.resource.ids;

/**
 * Holds a single int constant that callers use as a compile-time constant.
 */
public final class StyleIds {
    public static final int styleDefault = 2131820845;
}
