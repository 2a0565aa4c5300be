/*
 * Two colours, parsed once when the object is first read, for the two ends of a gradient.
 */
package app.core.common.module.sleep

import android.graphics.Color

/**
 * The sleep button's gradient while no sleep is running.
 */
object SleepColors {
    val gradientStart = Color.parseColor("#6988FF")
    val gradientEnd = Color.parseColor("#8B6CFF")
}
