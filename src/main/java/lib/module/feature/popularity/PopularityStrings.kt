/*
 * Each value is a string resource id, not text, so resolve it with getString(id, args) before
 * showing it.
 */
package lib.module.feature.popularity

import com.android.bbctsuwm.zictsapple.R

/**
 * The format strings of the popularity page: the popularity count, the live score and the
 * day's score.
 */
object PopularityStrings {
    val popularityFormat = R.string.popularity_format
    val liveScoreFormat = R.string.popularity_live_score_format
    val scoreFormat = R.string.popularity_score_format
}
