/*
 * Converts density-independent pixels to whole screen pixels for the current display.
 */
package app.picker.city.lib.core.util;

import android.content.Context;

/**
 * dp to pixels.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 2.625 is 7.875, so 8
        // px rather than 7.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
