package app.resource.ids;

/**
 * Holds a single int constant that is inlined into each caller at compile time.
 */
public final class IdGroupOne {
    public static final int idGroupOneValue = 2131361813;
}
