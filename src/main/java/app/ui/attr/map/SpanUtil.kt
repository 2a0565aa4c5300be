package app.ui.attr.map

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanUtil {
    fun setBold(spanTxt: SpannableString, bold: Boolean, start: Int, end: Int) {
        if (bold) {
            val styleSpan: StyleSpan = StyleSpan(Typeface.BOLD)
            spanTxt.setSpan(styleSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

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
        if (color == 0) return txt
        for (labelOrifinal in params) {
            if (labelOrifinal != null) {
                val findIndex = message.indexOf(labelOrifinal)
                if (findIndex < 0) return txt
                setColor(txt, color, findIndex, findIndex + labelOrifinal.length)
                setBold(txt, bold, findIndex, findIndex + labelOrifinal.length)
            }
        }
        return txt
    }

    @Suppress("DEPRECATION")
    fun setAbsoluteSize(spanTxt: SpannableString, sizeDp: Int, start: Int, end: Int) {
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
        if (size <= 0) return txt
        for (labelOrifinal in params) {
            if (labelOrifinal != null) {
                val findIndex = message.indexOf(labelOrifinal)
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
        if (labelOrifinal == null || color == 0) return txt
        val findIndex = lable.indexOf(labelOrifinal)
        if (findIndex < 0) return txt
        setAbsoluteSize(txt, sizeDp, findIndex, findIndex + labelOrifinal.length)
        setColor(txt, color, findIndex, findIndex + labelOrifinal.length)
        setBold(txt, bold, findIndex, findIndex + labelOrifinal.length)
        return txt
    }
}
