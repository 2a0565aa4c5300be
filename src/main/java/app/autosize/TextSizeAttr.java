/*
 * Pairs a one-entry attribute array holding android.R.attr.textSize with index 0, which reads that
 * entry.
 */
package app.autosize;

public final class TextSizeAttr {
    public static final int TEXT_SIZE_INDEX = 0;

    public static final int[] TEXT_SIZE_ATTRS = new int[] { android.R.attr.textSize };
}
