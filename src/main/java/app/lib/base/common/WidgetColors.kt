/*
 * Colour resource ids, not colour values; resolve them through a Context before drawing.
 */
package app.lib.base.common

import com.android.bbctsuwm.zictsapple.R

/** The goal arc's default colours: its track and its progress. */
object WidgetColors {
    val arcTrack: Int = R.color.walk_arc_track
    val arcProgress: Int = R.color.walk_arc_progress
}
