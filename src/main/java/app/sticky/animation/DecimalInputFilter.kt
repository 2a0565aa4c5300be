/*
 * Limits an EditText's decimal input to a set number of digits before a separator and two after
 * it, by trimming the text on each check and restoring the cursor, and also rounds doubles
 * half-up. Each call to applyInputLimit overwrites the shared currentText and cursorPosition
 * fields, so the object holds only the latest call's state.
 */
package app.sticky.animation

import android.text.TextUtils
import android.widget.EditText
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.math.BigDecimal

object DecimalInputFilter {
    /**
     * Reading this before the first applyInputLimit call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentText: String
    @JvmField
    var cursorPosition: Int = 0

    init {
        StringDecoder.decode(byteArrayOf(), 2)
        ByteDecryptor.decode(byteArrayOf(), 132)
    }

    fun roundToOneDecimal(value: Double): Double = BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
    /**
     * BigDecimal(Double) takes the exact binary value, so 2.675, stored slightly below, becomes
     * 2.67.
     */
    fun roundToTwoDecimals(value: Double): Double = BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

    fun applyInputLimit(text: EditText, maxBeforeDecimal: Int) {
        currentText = text.text.toString()
        if (currentText.length == 1 && TextUtils.equals(currentText.substring(0, 1), StringDecoder.decode(byteArrayOf(), 66))) {
            text.setText("")
            return
        }
        // A first character matching one decoded value must be followed by another; otherwise only
        // that first character is kept.
        if (currentText.length > 1) {
            if (TextUtils.equals(currentText.substring(0, 1), StringDecoder.decode(byteArrayOf(), 183))) {
                if (!TextUtils.equals(currentText.substring(1, 2), StringDecoder.decode(byteArrayOf(), 87))) {
                    text.setText(currentText.substring(0, 1))
                    text.setSelection(text.length())
                    return
                }
            }
        }
        val inputSegments = currentText.split(StringDecoder.decode(byteArrayOf(), 18)).toTypedArray()
        if (inputSegments.size == 2) {
            if (inputSegments[1].length > 2) {
                cursorPosition = text.selectionEnd
                // Keeps the integer part, a one-character separator and two fraction digits: "12"
                // and "345" keep the first 5 characters.
                text.setText(currentText.substring(0, (inputSegments[0].length + 1) + 2))
                // The text just got shorter, and setSelection past its length throws, so the
                // cursor is clamped.
                text.setSelection(if (cursorPosition > text.length()) text.length() else cursorPosition)
            }
            if (inputSegments[0].length > maxBeforeDecimal) {
                cursorPosition = text.selectionEnd
                // Drops the single character at index maxBeforeDecimal; with a limit of 3, integer
                // part 1234 loses its fourth digit.
                val newValue = currentText.substring(0, maxBeforeDecimal) + currentText.substring(maxBeforeDecimal + 1)
                val newCursorPos = if (cursorPosition > maxBeforeDecimal) maxBeforeDecimal else cursorPosition
                text.setText(newValue)
                text.setSelection(newCursorPos)
            }
        } else if (text.length() > maxBeforeDecimal && !currentText.contains(StringDecoder.decode(byteArrayOf(), 73))) {
            // With no separator, text longer than the limit is cut to exactly maxBeforeDecimal
            // characters.
            cursorPosition = text.selectionEnd
            text.setText(currentText.substring(0, maxBeforeDecimal))
            text.setSelection(if (cursorPosition > maxBeforeDecimal) maxBeforeDecimal else cursorPosition)
        }
    }
}
