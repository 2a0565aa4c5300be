/*
 * Static one-line reads of a dimension in whole pixels and of a string, both made through the
 * caller's context.
 */
package app.ui.util;

import android.content.Context;

/**
 * Reads the app's resources.
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    public static int getDimensionPixelSize2(Context context, int resId) {
        // Android rounds the size to whole pixels and makes any nonzero size at least 1.
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static String getString3(Context context, int resId) {
        return context.getString(resId);
    }
}
