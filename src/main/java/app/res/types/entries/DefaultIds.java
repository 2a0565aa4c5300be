/*
 * Exposes one int, set to 0 during class initialization.
 */
package app.res.types.entries;

public class DefaultIds {
    public static final int defaultId;

    static {
        defaultId = 0;
    }
}
