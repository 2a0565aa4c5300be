/*
 * Formats dates and epoch-millisecond values with a caller-supplied pattern in the device's
 * default locale.
 */
package app.crash

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    fun formatDate(date: Date, fmt: String): String {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        val sdf = SimpleDateFormat(fmt, Locale.getDefault())
        return sdf.format(date)
    }

    fun formatMillis(millis: Long, fmt: String): String = formatDate(Date(millis), fmt)
}
