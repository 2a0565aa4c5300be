package app.res.ids2;

/**
 * Resource id constants.
 */
public final class SingleResId {
	/**
	 * This constant is inlined at compile time, so callers must be rebuilt if the value changes.
	 */
	public static final int resIdSingle01 = 0x7f10000b;
}
