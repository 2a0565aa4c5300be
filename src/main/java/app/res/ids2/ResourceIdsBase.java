/*
 * Holds two int constants, 4 and 0, in a class that is not final.
 */
package app.res.ids2;

/**
 * Integer constants.
 */
public class ResourceIdsBase {
	public static final int resIdBase01 = 4;
	public static final int resIdBase02 = 0;
}
