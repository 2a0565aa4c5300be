/*
 * Decides whether the app is still in its first calendar day since a stored launch timestamp, and
 * caches the answer for three hours. isFirstRunToday blocks on the stored timestamp, passes it to
 * countDaysBetween, which delegates to dayDifference, then stores the result in cachedFlag.
 */
package app.props.console

import app.crypto.codec.ByteDecryptor
import app.proxy.core.timing.DeviceInfo
import app.common.log.LogConfig
import app.util.text.common.support.cache.ExpiringCache
import java.util.Calendar
import java.util.concurrent.TimeUnit

object DayTracker {

    @JvmField
    val cachedFlag = ExpiringCache<Boolean>(TimeUnit.HOURS.toMillis(3))

    fun countDaysBetween(firstTs: Long, laterTs: Long): Int {
        // Timestamps below 1000 ms count as unset and give zero days.
        if (firstTs < 1000L) return 0
        return if (laterTs > firstTs) {
            val d = dayDifference(firstTs, laterTs)
            LogConfig.Logger.debug(ByteDecryptor.decrypt(byteArrayOf(), 21) + d)
            if (d > 0) d else 0
        } else {
            0
        }
    }
    fun isFirstRunToday(): Boolean {
        return if (cachedFlag.get() == null) {
            val firstLaunch: Long = DeviceInfo.getStoredTimestampAsync().blockingGet()
            val daysSinceFirst = countDaysBetween(firstLaunch, System.currentTimeMillis())
            // Zero days, including unset or future timestamps, counts as the first day.
            val result = daysSinceFirst < 1
            cachedFlag.set(result)
            result
        } else {
            cachedFlag.get()!!
        }
    }
    // Helper method to calculate the difference between two timestamps in days
    fun dayDifference(startTs: Long, endTs: Long): Int {
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.timeInMillis = startTs
        calendar2.timeInMillis = endTs
        val month1 = calendar1[Calendar.DAY_OF_YEAR]
        val month2 = calendar2[Calendar.DAY_OF_YEAR]
        // Compares day-of-year in the default time zone; e.g. days 10 and 13 of one year give 3.
        return if (calendar1[Calendar.YEAR] != calendar2[Calendar.YEAR]) {
            365 // Assume a full year if years are different
        } else {
            if (month1 != month2) {
                // Calculate the difference in days
                kotlin.math.abs(month2 - month1)
            } else {
                0 // Same day
            }
        }
    }


}
