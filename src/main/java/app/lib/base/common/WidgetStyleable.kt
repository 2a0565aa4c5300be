/*
 * Exposes the goal arc's styleable array and attribute indices, so view code reads them from here
 * instead of from R.
 */
package app.lib.base.common

import com.android.bbctsuwm.zictsapple.R

/** The attributes of the walk home's goal arc (CDWalkArcProgressView). */
object WidgetStyleable {
    /**
     * Pass this array to obtainStyledAttributes; each index below then picks one attribute out of
     * the returned TypedArray.
     */
    val WalkArcProgressView: IntArray = R.styleable.WalkArcProgressView
    val startAngle: Int = R.styleable.WalkArcProgressView_startAngle
    val sweepAngle: Int = R.styleable.WalkArcProgressView_sweepAngle
    val trackColor: Int = R.styleable.WalkArcProgressView_trackColor
    val progressColor: Int = R.styleable.WalkArcProgressView_progressColor
    val strokeRatio: Int = R.styleable.WalkArcProgressView_strokeRatio
    val useGradient: Int = R.styleable.WalkArcProgressView_useGradient
    val gradientStartColor: Int = R.styleable.WalkArcProgressView_gradientStartColor
    val gradientEndColor: Int = R.styleable.WalkArcProgressView_gradientEndColor
}
