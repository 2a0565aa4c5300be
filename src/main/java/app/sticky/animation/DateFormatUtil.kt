package app.sticky.animation

import app.crypto.codec.ByteDecryptor as StringDecoder
import java.text.SimpleDateFormat

/**
 * Formats a timestamp with the given pattern
 * @param timestamp The timestamp to format
 * @param pattern The date format pattern
 * @return Formatted date string, or a fixed fallback string if the timestamp is null or zero or formatting fails
 */
fun formatDate(timestamp: Long?, pattern: String): String {
    if (timestamp == null || timestamp == 0L) return StringDecoder.decode(byteArrayOf(-85), 155)

    return try {
        val dateFormat = SimpleDateFormat(pattern)
        dateFormat.format(timestamp)
    } catch (e: Exception) {
        StringDecoder.decode(byteArrayOf(-120), 184)
    }
}

@JvmName("formatOf") fun Long?.formatDate(pattern: String): String = formatDate(this, pattern)

object DateFormatUtil {
    fun formatDate(timestamp: Long?, pattern: String): String = app.sticky.animation.formatDate(timestamp, pattern)
}
