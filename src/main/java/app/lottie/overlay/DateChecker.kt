/*
 * Decides whether a stored time falls on a day other than today by comparing year and day of year
 * in the default time zone.
 */
package app.lottie.overlay

import java.util.Calendar

object DateChecker {

    /** True when [timestamp] lies on another day than today. */
    fun isExpired(timestamp: Long): Boolean {
        val then = Calendar.getInstance().apply { timeInMillis = timestamp }
        val now = Calendar.getInstance()
        return then.get(Calendar.YEAR) != now.get(Calendar.YEAR) ||
            then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)
    }
}
