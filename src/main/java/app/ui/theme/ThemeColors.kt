package app.ui.theme

import android.content.Context
import androidx.core.content.ContextCompat
import com.android.bbctsuwm.zictsapple.R

/**
 * Colours of the app's theme that code paints with.
 */
object ThemeColors {

    /** The colour of a tappable link in a text. */
    fun linkColor(context: Context): Int = ContextCompat.getColor(context, R.color.link_text)
}
