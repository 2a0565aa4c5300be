/*
 * Extension helpers convert dp to pixels using the system display density, render a seconds count
 * as padded minutes and seconds, and format floats; FormatUtils forwards to them.
 */
package app.ui.support

import android.content.res.Resources
import kotlin.math.roundToInt
import app.crypto.codec.ByteDecryptor

fun Int.dpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).roundToInt()
}

fun Long.formatDuration(): String {
    val min = this / 60
    val sec = this - min * 60
    // Each part under ten gets a leading zero, and minutes are not wrapped into hours: 125 gives
    // "02:05" and 3700 gives "61:40".
    return "${if (min < 10) "0$min" else min}:${if (sec < 10) "0$sec" else sec}"
}

fun Float.formatNumber(decimals: Int): String {
    val format = ByteDecryptor.ooOo0OoO(byteArrayOf(), 122) + decimals + ""
    return format.format(this)
}

object FormatUtils {
    fun dpToPx(value: Int): Int = value.dpToPx()

    fun formatNumber(value: Float, decimals: Int): String = value.formatNumber(decimals)
}
