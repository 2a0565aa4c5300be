/*
 * Exposes the close icon's drawable resource id as a Kotlin property.
 */
package app.feature.reward.core

import com.android.bbctsuwm.zictsapple.R

/** Drawables of the reward dialogs. */
object Drawables {
    val ic_close: Int = R.drawable.ic_close
}
