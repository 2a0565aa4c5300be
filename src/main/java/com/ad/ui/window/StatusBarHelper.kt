/*
 * Adding FLAG_FULLSCREEN hides the status bar for as long as the window keeps the flag.
 */
package com.ad.ui.window

import android.view.Window
import android.view.WindowManager

/** Status-bar helpers of the ad pages. */
object StatusBarHelper {

    fun hideStatusBar(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
