/*
 * Splits a byte count into a number with one decimal and a unit, by dividing by 1024 until the
 * value is below 1024 or the unit is TB.
 */
package app.common.util

import app.ui.fragment.AppContextHolder
import java.io.File
import java.util.Locale

/** File sizes as number and unit, and the file work of the cleaning scenes. */
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun unitIndex(size: Long): Int {
        var index = 0
        var value = size.toDouble()
        // For example, 1,572,864 bytes becomes 1536 KB and then 1.5 MB, so the index is 2. The
        // loop stops at TB, so 2048 TB stays "2048.0".
        while (value >= 1024 && index < units.size - 1) {
            value /= 1024
            index++
        }
        return index
    }

    /** The number part of [size] in its unit, e.g. "1.5" for 1.5 MB. */
    fun formatNumber(size: Long): String {
        // Negative sizes count as 0 and give "0.0" and "B".
        val value = size.coerceAtLeast(0).toDouble() / Math.pow(1024.0, unitIndex(size.coerceAtLeast(0)).toDouble())
        return String.format(Locale.US, "%.1f", value)
    }

    /** The unit of [size], e.g. "MB". */
    fun formatUnit(size: Long): String = units[unitIndex(size.coerceAtLeast(0))]

    /**
     * There is no space between the parts: format(1536) gives "1.5KB".
     */
    fun format(size: Long): CharSequence = formatNumber(size) + formatUnit(size)

    /** Deletes the file at [path]; whether it is gone. */
    fun delete(path: String): Boolean {
        val file = File(path)
        // Also false when nothing exists at path.
        return file.exists() && file.delete()
    }

    /** Where the file scans start: this app's own files, never the rest of the device. */
    fun rootPath(): String {
        val context = AppContextHolder.getContext()
        // Falls back to the internal files directory when external storage is unavailable.
        return (context.getExternalFilesDir(null) ?: context.filesDir).path
    }
}
