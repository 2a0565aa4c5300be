package app.lifecycle.tracker;

/**
 * String ids that the crash reporter's feedback page reads.
 */
public final class StringIds {
    public static final int appName = com.android.bbctsuwm.zictsapple.R.string.app_name;
}
