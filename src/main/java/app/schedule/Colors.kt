/*
 * Both colours are parsed into packed ARGB ints once, when the object first loads.
 */
package app.schedule

import android.graphics.Color

/**
 * The two ends of the check-in button's gradient.
 */
object Colors {
    val GRADIENT_START = Color.parseColor("#8FA8FF")
    val GRADIENT_END = Color.parseColor("#6988FF")
}
