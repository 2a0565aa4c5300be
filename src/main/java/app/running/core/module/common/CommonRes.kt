package app.running.core.module.common

import com.android.bbctsuwm.zictsapple.R

/**
 * The common module's string resource ids.
 */
object CommonRes {
    /** A request to the server failed. */
    val errorRes: Int get() = R.string.request_failed
}
