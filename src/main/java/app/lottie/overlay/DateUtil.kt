/*
 * Calendar-based day arithmetic in the default time zone; each helper builds fresh Calendar
 * instances, so nothing is shared between calls.
 */
package app.lottie.overlay

import java.util.Calendar

/**
 * Date helpers.
 */
object DateUtil {

    /** True when [millis] is not a time of today (or is not given). */
    fun isNotToday(millis: Long?): Boolean {
        if (millis == null) return true
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        return then.get(Calendar.YEAR) != now.get(Calendar.YEAR) ||
            then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)
    }

    /** Whole calendar days between two times, whichever comes first. */
    fun daysBetween(millis1: Long, millis2: Long): Int {
        // Both ends are cut to local midnight first, so 23:00 on one day and 01:00 two days later
        // give 2, and two times on the same day give 0.
        val start = startOfDay(minOf(millis1, millis2))
        val end = startOfDay(maxOf(millis1, millis2))
        var days = 0
        while (start.before(end)) {
            // Adding one day keeps local midnight across daylight saving shifts, so a 23 or 25
            // hour day still counts once.
            start.add(Calendar.DAY_OF_YEAR, 1)
            days++
        }
        return days
    }

    /** The weekday of [millis], as 周一 to 周日. */
    fun getWeekdayName(millis: Long): String {
        val day = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday picks index 0 and gives
        // 周日, and Monday picks index 1 and gives 周一.
        return "周" + "日一二三四五六"[day - 1]
    }

    private fun startOfDay(millis: Long): Calendar = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
