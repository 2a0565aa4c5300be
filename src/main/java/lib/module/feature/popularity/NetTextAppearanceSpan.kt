/*
 * Holds Typeface.BOLD as an Int style flag for setTypeface(typeface, style).
 */
package lib.module.feature.popularity

import android.graphics.Typeface

/**
 * The text style of the popularity page's action once the day's sample is taken.
 */
object NetTextAppearanceSpan {
    val activeStyle = Typeface.BOLD
}
