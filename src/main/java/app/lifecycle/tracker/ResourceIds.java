/*
 * Re-exposes three view ids from the generated R class as static ints, one per lettered link.
 */
package app.lifecycle.tracker;

/**
 * Ids of the consent dialog's links (app/text/span/OptionFactory).
 */
public final class ResourceIds {
    public static final int linkIdA = com.android.bbctsuwm.zictsapple.R.id.link_a;
    public static final int linkIdB = com.android.bbctsuwm.zictsapple.R.id.link_b;
    public static final int linkIdC = com.android.bbctsuwm.zictsapple.R.id.link_c;
}
