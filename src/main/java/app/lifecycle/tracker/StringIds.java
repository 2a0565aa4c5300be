/*
 * Re-exposes string resource ids from the generated R class as static ints in this package, so
 * callers can name them without the long R path. The consent entries are one text id plus label
 * and URL ids lettered A to C.
 */
package app.lifecycle.tracker;

/**
 * String ids that the crash reporter's feedback page reads.
 */
public final class StringIds {
    public static final int appName = com.android.bbctsuwm.zictsapple.R.string.app_name;
    // The consent dialogs (app/text/span): their text and the labels and pages of their links.
    public static final int linkText = com.android.bbctsuwm.zictsapple.R.string.consent_text;
    public static final int linkLabelA = com.android.bbctsuwm.zictsapple.R.string.consent_link_label_a;
    public static final int linkLabelB = com.android.bbctsuwm.zictsapple.R.string.consent_link_label_b;
    public static final int linkLabelC = com.android.bbctsuwm.zictsapple.R.string.consent_link_label_c;
    public static final int linkUrlA = com.android.bbctsuwm.zictsapple.R.string.consent_link_url_a;
    public static final int linkUrlB = com.android.bbctsuwm.zictsapple.R.string.consent_link_url_b;
    public static final int linkUrlC = com.android.bbctsuwm.zictsapple.R.string.consent_link_url_c;
}
