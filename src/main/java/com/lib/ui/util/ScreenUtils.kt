/*
 * Rounds dp to pixels, so 10 dp at density 2.75 gives 28.
 */
package com.lib.ui.util

import android.content.res.Resources

object ScreenUtils {
    /** [dp] in pixels of the screen. */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
