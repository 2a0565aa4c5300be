/*
 * Removes all children of a container and does nothing when the container is null.
 */
package app.core.utils.common.ui;

import android.view.ViewGroup;

/** View helpers of the ad adapters. */
public class ViewUtils {

    /** Takes every view out of the container. */
    public static void clearViews(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
    }
}
