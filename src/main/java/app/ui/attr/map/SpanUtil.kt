/*
 * Builds SpannableStrings in which chosen substrings of a message get a foreground color, an
 * absolute text size, a background color or bold style. Each builder finds a part with indexOf, so
 * only its first occurrence is styled. It then passes the range from that index to index plus
 * length to the set helpers, which attach spans with exclusive-exclusive flags. The apply
 * functions are thin aliases over these builders.
 */
package app.ui.attr.map

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanUtil {
    fun setBold(spanTxt: SpannableString, bold: Boolean, start: Int, end: Int) {
        if (bold) {
            val styleSpan: StyleSpan = StyleSpan(Typeface.BOLD)
            // With exclusive-exclusive flags, text inserted at either edge of the range does not
            // take the style.
            spanTxt.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Same as sizeSpans, without bold.
     */
    fun setSizes(message: String, params: Array<String?>, size: Int): SpannableString {
        return sizeSpans(message, params, size, false)
    }

    fun setColors(message: String, params: Array<String?>, color: Int): SpannableString {
        return colorSpans(message, params, color, false)
    }

    fun setColor(spanTxt: SpannableString, color: Int, start: Int, end: Int) {
        val foreSpan = ForegroundColorSpan(color)
        spanTxt.setSpan(foreSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun colorSpans(
        message: String,
        params: Array<String?>,
        color: Int,
        bold: Boolean
    ): SpannableString {
        val txt = SpannableString(message)
        // A color of 0 means no styling, so the text comes back without spans.
        if (color == 0) return txt
        for (labelOrifinal in params) {
            if (labelOrifinal != null) {
                val findIndex = message.indexOf(labelOrifinal)
                // A missing part ends the whole loop and returns, so later parts stay plain even
                // if present: parts "a", "zz", "b" in "a-b" color only "a".
                if (findIndex < 0) return txt
                setColor(txt, color, findIndex, findIndex + labelOrifinal.length)
                setBold(txt, bold, findIndex, findIndex + labelOrifinal.length)
            }
        }
        return txt
    }

    @Suppress("DEPRECATION")
    fun setAbsoluteSize(spanTxt: SpannableString, sizeDp: Int, start: Int, end: Int) {
        // The true flag reads the size as dp, so it scales with screen density.
        val span: AbsoluteSizeSpan = AbsoluteSizeSpan(sizeDp, true)
        spanTxt.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun sizeSpans(
        message: String,
        params: Array<String?>,
        size: Int,
        bold: Boolean
    ): SpannableString {
        val txt = SpannableString(message)
        // A size of zero or below leaves the text unstyled.
        if (size <= 0) return txt
        for (labelOrifinal in params) {
            if (labelOrifinal != null) {
                val findIndex = message.indexOf(labelOrifinal)
                // As in colorSpans, the first missing part stops styling for all parts after it.
                if (findIndex < 0) return txt
                setAbsoluteSize(txt, size, findIndex, findIndex + labelOrifinal.length)
                setBold(txt, bold, findIndex, findIndex + labelOrifinal.length)
            }
        }
        return txt
    }

    fun formatSpan(
        lable: String,
        labelOrifinal: String?,
        sizeDp: Int,
        color: Int,
        bold: Boolean
    ): SpannableString {
        val txt = SpannableString(lable)
        // A null part or color 0 skips all three spans, including the size.
        if (labelOrifinal == null || color == 0) return txt
        val findIndex = lable.indexOf(labelOrifinal)
        if (findIndex < 0) return txt
        setAbsoluteSize(txt, sizeDp, findIndex, findIndex + labelOrifinal.length)
        setColor(txt, color, findIndex, findIndex + labelOrifinal.length)
        setBold(txt, bold, findIndex, findIndex + labelOrifinal.length)
        return txt
    }

    fun applyStyle(
        shouldBeChangedString: String,
        colorPartString: String?,
        fontSize: Int,
        color: Int,
        isBold: Boolean
    ): SpannableString = formatSpan(shouldBeChangedString, colorPartString, fontSize, color, isBold)

    fun applyColor(message: String, params: Array<String?>, color: Int): SpannableString =
        setColors(message, params, color)

    fun applyColorToAll(
        originalString: String,
        highlightParts: Array<out String?>,
        highlightColor: Int,
        isBold: Boolean
    ): SpannableString = colorSpans(originalString, arrayOf(*highlightParts), highlightColor, isBold)

    fun applySizeAndBackground(message: String, part: String?, sizeDp: Int, color: Int): SpannableString {
        val txt = SpannableString(message)
        if (part == null) return txt
        val findIndex = message.indexOf(part)
        if (findIndex < 0) return txt
        setAbsoluteSize(txt, sizeDp, findIndex, findIndex + part.length)
        // There is no zero check here, so color 0 still adds a background span.
        txt.setSpan(BackgroundColorSpan(color), findIndex, findIndex + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return txt
    }
}
