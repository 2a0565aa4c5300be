/*
 * Static reads of the display width and the status bar height in pixels.
 */
package app.ui.util;

import android.content.Context;

/**
 * The screen's width and the status bar's height.
 */
public final class ScreenUtils2 {

    private ScreenUtils2() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own status bar dimension by name, and a missing one gives id 0
        // and a height of 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
