/*
 * Finds each key in the text's plain form and sets spans over the matches on a copy, leaving the
 * input unchanged.
 */
package app.common.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

/** Colours each of [keys] where it stands in a text (the scenes' sizes, counts and times). */
object HighlightBuilder {

    /** [text] with every [keys] occurrence in [color]; [isSmall] also draws them smaller. */
    fun highlight(text: CharSequence, keys: Array<String>, color: Int, isSmall: Boolean = false): CharSequence {
        val spannable = SpannableString(text)
        // Matches are searched in the plain string, while the spans go on the copy; both use the
        // same offsets.
        val plain = text.toString()
        for (key in keys) {
            // An empty key would match at every position, so it is skipped.
            if (key.isEmpty()) continue
            var start = plain.indexOf(key)
            while (start >= 0) {
                val end = start + key.length
                spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (isSmall) {
                    // Draws the match at 0.8 of the surrounding text size.
                    spannable.setSpan(RelativeSizeSpan(0.8f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Searching on from end keeps matches from overlapping: the key "aa" in "aaaa"
                // marks 0–2 and 2–4, not 1–3.
                start = plain.indexOf(key, end)
            }
        }
        return spannable
    }
}
