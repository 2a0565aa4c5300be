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
}
