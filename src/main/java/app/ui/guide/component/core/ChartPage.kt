/*
 * Describes a guide's side view: how to build it, which side of the highlighted view it sits on,
 * how it lines up there, and how far it is shifted.
 */
package app.ui.guide.component.core

import android.view.LayoutInflater
import android.view.View

/** A view a guide shows beside the view it highlights. */
interface ChartPage {

    fun view(inflater: LayoutInflater): View

    /** Which side of the highlighted view: [ANCHOR_LEFT], [ANCHOR_TOP], [ANCHOR_RIGHT], [ANCHOR_BOTTOM]. */
    fun anchor(): Int

    /** How it lines up on that side: [FIT_START], [FIT_CENTER], [FIT_END]. */
    fun fitPosition(): Int

    fun xOffset(): Int

    fun yOffset(): Int

    /**
     * Fallbacks that implementers can return: below the highlighted view and centred along it.
     */
    object Defaults {
        fun anchor(): Int = ANCHOR_BOTTOM

        fun fitPosition(): Int = FIT_CENTER
    }

    companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4
        /**
         * The fit values use only bits above the four low bits that the anchor values 1 to 4
         * occupy, so the two sets never overlap.
         */
        const val FIT_START = 16
        const val FIT_END = 32
        const val FIT_CENTER = 48
    }
}
