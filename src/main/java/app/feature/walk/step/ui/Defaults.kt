/*
 * DEFAULT_COLOR is a colour resource id, to be resolved against a Context before drawing.
 */
package app.feature.walk.step.ui

import com.android.bbctsuwm.zictsapple.R

/** The day bar's colour when its layout names none. */
object Defaults {
    @JvmField val DEFAULT_COLOR: Int = R.color.step_bar
}
