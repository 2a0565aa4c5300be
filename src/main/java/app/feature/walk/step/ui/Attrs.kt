/*
 * Copies the VerticalProgress styleable array and its attribute indexes into @JvmField constants,
 * so Java code reads them as plain static fields.
 */
package app.feature.walk.step.ui

import com.android.bbctsuwm.zictsapple.R

/** The attributes of the day bar (VerticalProgress). */
object Attrs {
    /**
     * ATTRS goes to obtainStyledAttributes; each other constant indexes the returned TypedArray,
     * e.g. RADIUS picks the progressRadius entry.
     */
    @JvmField val ATTRS: IntArray = R.styleable.VerticalProgress
    @JvmField val RADIUS: Int = R.styleable.VerticalProgress_progressRadius
    @JvmField val HAS_BORDER: Int = R.styleable.VerticalProgress_hasBorder
    @JvmField val GRADIENT_ENABLED: Int = R.styleable.VerticalProgress_gradientEnabled
    @JvmField val GRADIENT_START_COLOR: Int = R.styleable.VerticalProgress_gradientStartColor
    @JvmField val PROGRESS_COLOR: Int = R.styleable.VerticalProgress_progressColor
    @JvmField val GRADIENT_END_COLOR: Int = R.styleable.VerticalProgress_gradientEndColor
    @JvmField val BORDER_COLOR: Int = R.styleable.VerticalProgress_borderColor
    @JvmField val BORDER_WIDTH: Int = R.styleable.VerticalProgress_borderWidth
}
