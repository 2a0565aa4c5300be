/*
 * Builds text with clickable links and publishes it through two LiveData fields for observers.
 * refresh posts the raw text first and then the spanned text built from a string resource.
 * buildSpannable looks for two decoded phrases in that text and attaches a span to each one.
 * Tapping a span runs a navigation call and then a crash-reporter call. Both values go out via
 * postValue, so these methods may run off the main thread, and observers may see only the latest
 * value.
 */
package app.text.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.crash.CrashReporter
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.lifecycle.tracker.StringIds
import app.proxy.core.timing.DeviceInfo
import app.proxy.core.timing.EventDispatcher
import app.ui.base3.BaseViewModel
import app.ui.fragment.AppContextHolder
import app.ui.theme.ThemeColors
import androidx.lifecycle.MutableLiveData

class LinkifiedText : BaseViewModel() {

    val rawText = MutableLiveData<CharSequence>()
    val spannedText = MutableLiveData<CharSequence>()

    fun loadRawText() {
        // Joins a decoded prefix with the app name from DeviceInfo.
        rawText.postValue(StringDecoder.decode(ByteArray(0), 0x56) + DeviceInfo.getAppName())
    }

    fun publishSpannedText() {
        // Reads the text by resource id through AppContextHolder.
        val builder = buildSpannable(AppContextHolder.getString(StringIds.linkText))
        spannedText.postValue(builder)
    }

    fun refresh() {
        loadRawText()
        publishSpannedText()
    }

    /**
     * A phrase that is not found leaves that part of the text without a span.
     */
    fun buildSpannable(raw: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(raw)

        addClickSpan(
            builder,
            StringDecoder.decode(ByteArray(0), 0x8a)
        ) {
            EventDispatcher.navigate(ByteDecryptor.decryptString(ByteArray(0), 0xce))
            CrashReporter.reportWarning()
        }

        addClickSpan(
            builder,
            ByteDecryptor.decryptString(ByteArray(0), 0x27)
        ) {
            EventDispatcher.navigate(ByteDecryptor.decryptString(ByteArray(0), 0x72))
            CrashReporter.report()
        }

        return builder
    }

    // Makes the first occurrence of [text] clickable; does nothing if it is absent.
    fun addClickSpan(
        builder: SpannableStringBuilder,
        text: String,
        action: () -> Unit
    ) {
        // For example, text "ab" in "xabab" gives a start of 1, so the span covers indices 1 until
        // 3.
        val start = builder.indexOf(text)
        if (start == -1) return

        // EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted at either edge.
        builder.setSpan(
            CallbackClickableSpan(action),
            start,
            start + text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Passes each tap to the given lambda and draws the text in the theme's link colour.
     */
    private class CallbackClickableSpan(
        private val action: () -> Unit
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Suppress the tap highlight on the link.
            if (widget is TextView) {
                // highlightColor is a property of the whole TextView, so this change also affects
                // later selections in that view.
                widget.highlightColor = 0x00000000
            }
            action.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link colour and underline, and the next line overrides the
            // colour with the theme colour.
            super.updateDrawState(ds)
            ds.color = ThemeColors.linkColor(AppContextHolder.getContext())
            ds.isUnderlineText = true
        }
    }
}
